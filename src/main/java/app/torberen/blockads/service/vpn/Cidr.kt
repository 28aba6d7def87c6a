/*
 * Holds an address string paired with an integer prefix length.
 */
package app.torberen.blockads.service.vpn

data class Cidr(val address: String, val prefix: Int)
