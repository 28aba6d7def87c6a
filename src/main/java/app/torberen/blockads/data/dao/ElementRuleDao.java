package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.ElementRule;

import unnamed.Completion;
import unnamed.DataFlow;

/**
 * Methods taking a Completion return Object, so their result may be a suspension marker rather
 * than a value.
 */
public interface ElementRuleDao {
    Object insert(ElementRule elementRule, Completion $completion);

    Object getSelectorsForDomain(String domain, Completion $completion);

    DataFlow getRulesForDomain(String domain);

    DataFlow getAllRules();

    Object deleteAllForDomain(String domain, Completion $completion);

    Object deleteById(int id, Completion $completion);

    Object totalCount(Completion $completion);
}
