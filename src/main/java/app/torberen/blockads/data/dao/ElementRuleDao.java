/*
 * Declares the element-rule data operations: Continuation-taking methods that return Object for
 * suspending calls, and two Flow-returning queries for per-domain and all rules.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.ElementRule;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ElementRuleDao {
    Object insert(ElementRule elementRule, Continuation $completion);

    Object getSelectorsForDomain(String domain, Continuation $completion);

    Flow getRulesForDomain(String domain);

    Flow getAllRules();

    Object deleteAllForDomain(String domain, Continuation $completion);

    Object deleteById(int id, Continuation $completion);

    Object totalCount(Continuation $completion);
}
