// Stand-in for the root shell library libsu (com.topjohnwu.superuser; published on JitPack only, not
// served here). It runs none of the commands it is given: it records them in commands and answers as
// a rooted or an unrooted device would. The setting is the field rooted, read from the system
// property "libsu.stub.rooted" (tests set the field). A rooted device gives a root shell whose
// commands succeed ("id" reports uid=0) and keeps the iptables chains hooked into OUTPUT, so that
// listing OUTPUT answers from them; an unrooted device gives a non-root shell where su is not found
// and every other command is refused. Only the members the app calls.
package com.topjohnwu.superuser;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Shell implements Closeable {
    public static final int NON_ROOT_SHELL = 0;
    public static final int ROOT_SHELL = 1;

    public static volatile boolean rooted = Boolean.getBoolean("libsu.stub.rooted");
    /** Every command given, in order. */
    public static final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    /** The chains hooked into OUTPUT, as "iptables nat BLOCKADS_DNS". */
    public static final Set<String> outputHooks = Collections.synchronizedSet(new LinkedHashSet<>());

    private static Shell cached;
    private final int status;

    private Shell(int status) {
        this.status = status;
    }

    public static synchronized Shell getShell() {
        if (cached == null) {
            cached = new Shell(rooted ? ROOT_SHELL : NON_ROOT_SHELL);
        }
        return cached;
    }

    public static synchronized Shell getCachedShell() {
        return cached;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void close() {
        synchronized (Shell.class) {
            if (cached == this) {
                cached = null;
            }
        }
    }

    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    public static final class Job {
        private final String[] commands;

        Job(String[] commands) {
            this.commands = commands;
        }

        /** Runs the commands in the main shell; the code is the last command's. */
        public Result exec() {
            Shell shell = getShell();
            Result result = new Result();
            for (String command : commands) {
                Shell.commands.add(command);
                result.code = shell.answer(command, result);
            }
            return result;
        }
    }

    public static final class Result {
        int code;
        final List<String> out = new ArrayList<>();
        final List<String> err = new ArrayList<>();

        public int getCode() {
            return code;
        }

        public List<String> getOut() {
            return out;
        }

        public List<String> getErr() {
            return err;
        }
    }

    private int answer(String command, Result result) {
        String[] pipe = command.split("\\s*\\|\\s*grep\\s+", 2);
        String[] words = pipe[0].replace("2>/dev/null", "").replace("|| true", "").trim().split("\\s+");
        if (status != ROOT_SHELL) {
            if (words[0].equals("su")) {
                result.err.add("/system/bin/sh: su: inaccessible or not found");
                return 127;
            }
            result.err.add(words[0] + ": Permission denied");
            return 1;
        }
        List<String> out = new ArrayList<>();
        boolean iptables = words[0].endsWith("iptables") && words.length > 4 && words[4].equals("OUTPUT");
        if (words[words.length - 1].equals("id")) {
            out.add("uid=0(root) gid=0(root) groups=0(root)");
        } else if (iptables && words[3].equals("-L")) {
            for (String hook : outputHooks) {
                if (hook.startsWith(words[0] + " " + words[2] + " ")) {
                    out.add(hook.substring(hook.lastIndexOf(' ') + 1) + "  all  --  0.0.0.0/0  0.0.0.0/0");
                }
            }
        } else if (iptables && words.length > 6 && words[3].equals("-A")) {
            outputHooks.add(words[0] + " " + words[2] + " " + words[6]);
        } else if (iptables && words.length > 6 && words[3].equals("-D")) {
            outputHooks.remove(words[0] + " " + words[2] + " " + words[6]);
        }
        if (pipe.length > 1) {
            out.removeIf(line -> !line.contains(pipe[1].trim()));
            if (out.isEmpty()) {
                return 1;
            }
        }
        result.out.addAll(out);
        return 0;
    }
}
