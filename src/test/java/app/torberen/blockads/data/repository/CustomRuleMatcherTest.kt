package app.torberen.blockads.data.repository

import app.torberen.blockads.data.entities.CustomDnsRule
import app.torberen.blockads.data.entities.RuleType
import app.torberen.blockads.data.repository.CustomRuleMatcher.Companion as RuleMatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule kinds and their order, as compile and the match calls read them. */
class CustomRuleMatcherTest {
    private fun block(rule: String, domain: String = "", enabled: Boolean = true) =
        CustomDnsRule(rule = rule, ruleType = RuleType.BLOCK, domain = domain, isEnabled = enabled)

    @Test
    fun eachRuleKindMatchesItsHosts() {
        val matcher = RuleMatchers.compile(listOf(
            block("HOST,exact.example,REJECT"),
            block("DOMAIN-KEYWORD,tracker,REJECT"),
            block("HOST-WILDCARD,ad?.*.example,REJECT"),
            block("HOST-REGEX,^px[0-9]+\\.example$,REJECT"),
            block("", domain = "suffix.example"),
            block("", domain = "off.example", enabled = false)
        ))
        assertEquals(1, matcher.matchGlobal("exact.example"))
        assertEquals(-1, matcher.matchGlobal("sub.exact.example"))
        assertEquals(1, matcher.matchGlobal("my-tracker.net"))
        assertEquals(1, matcher.matchGlobal("ads.cdn.example"))
        assertEquals(1, matcher.matchGlobal("px42.example"))
        assertEquals(1, matcher.matchGlobal(" Deep.Suffix.Example "))
        assertEquals(-1, matcher.matchGlobal("off.example"))
    }

    @Test
    fun allowWinsOverBlock() {
        val matcher = RuleMatchers.compile(listOf(
            block("", domain = "example"),
            CustomDnsRule(rule = "", ruleType = RuleType.ALLOW, domain = "ok.example")
        ))
        assertEquals(0, matcher.matchGlobal("ok.example"))
        assertEquals(1, matcher.matchGlobal("other.example"))
    }
}
