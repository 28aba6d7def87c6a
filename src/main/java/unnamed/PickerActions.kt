package unnamed

/** A picker row's click: kind 0 passes the proxy mode of its row (0 direct, 1 proxy_vpn, 2 root). */
class ModeSelectAction(@JvmField val index: Int, private val onSelect: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = onSelect(listOf("direct", "proxy_vpn", "root")[index])
}

/** A picker row's click: passes the row's value (kind 1: the block response type). */
class SelectCallback(@JvmField val kind: Int, private val onSelect: (Any?) -> Any?, private val value: String) : () -> Any? {
    override fun invoke(): Any? = onSelect(value)
}
