package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import app.torberen.blockads.data.dao.DnsLogDao;

/**
 * Launch actions merged under one name, picked by branch. Branch 21 empties the query log in the
 * screen's scope. (The six-argument ScopedTask branches are in ScopeLaunchActionTasks.)
 */
public final class ScopeLaunchAction implements Function0 {
    public final int branch;
    public final CoroutineScope scope;
    public final DnsLogDao dao;

    public ScopeLaunchAction(int i, CoroutineScope taskScope, DnsLogDao logDao) {
        branch = i;
        scope = taskScope;
        dao = logDao;
    }

    @Override
    public final Object invoke() {
        int i = branch;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 21:
                QueryLogTasks.clear(scope, dao);
                return unit;
            default:
                return unit;
        }
    }
}
