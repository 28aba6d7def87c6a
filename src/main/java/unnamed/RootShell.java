/*
 * Runs shell commands as root through the libsu Shell API. It uses them to check root access and
 * to add or remove iptables and ip6tables rules that send other apps' port 53 DNS traffic to local
 * port 15353 and reject TCP port 853. applyDnsBlock first calls clearDnsRules, then builds each
 * rule list and runs the commands one at a time through runCommands, which isRootUid and
 * clearDnsRules also use. The state these methods share lives outside the class: the system
 * firewall tables and the global private_dns_mode setting, which applyDnsBlock turns off and
 * clearDnsRules sets to opportunistic.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import com.topjohnwu.superuser.Shell;

import kotlin.text.StringsKt;

/**
 * The root shell helpers of root mode: the root check, running commands as root, and installing and
 * removing the iptables DNS redirect to the local DNS proxy.
 */
public final class RootShell {
   /**
    * Reuses the cached shell when its status is at least 1 (root). Otherwise it closes that shell
    * and obtains a new one through Shell.getShell(), returning whether the new shell's status is at
    * least 1.
    */
   public static boolean hasRootAccess() {
      Shell cachedShell = Shell.getCachedShell();
      Shell wrapper;
      if (cachedShell != null) {
         wrapper = cachedShell;
      } else {
         wrapper = null;
      }

      // result starts true and flips only when the fresh shell's status is below 1, so a status of
      // 0 gives false.
      boolean result = true;
      if (wrapper != null && wrapper.getStatus() >= 1) {
         return true;
      } else {
         // A cached shell below root status is closed first, so Shell.getShell() builds a new
         // shell instead of handing back the same one; a failing close is only logged.
         if (wrapper != null) {
            try {
               wrapper.close();
            } catch (Exception e) {
               Logger.error();
            }
         }

         Shell shell = Shell.getShell();
         Logger.info();
         if (shell.getStatus() < 1) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Never returns null: without a shell the result is a not-executed one. Callers read outcome
    * fields directly without checks.
    */
   public static Shell.Result runCommands(String... commands) {
      // Passes a copy of the varargs array, so later changes to the caller's array do not reach
      // the command call.
      String[] commandsCopy = Arrays.copyOf(commands, commands.length);
      return Shell.cmd(commandsCopy).exec();
   }

   public static boolean isRootUid() {
      // Asks su itself for the user id; a non-zero exit code returns false without reading the
      // output.
      Shell.Result outcome = runCommands("su -c id");
      if (outcome.getCode() == 0) {
         List output = outcome.getOut();
         if (output == null) {
            output = Collections.EMPTY_LIST;
         }

         output.getClass();
         // A line matches if it contains "uid=0" case-sensitively, so "uid=0(root) gid=0(root)"
         // gives true while "uid=10123(u0_a123)" gives false.
         if (!output.isEmpty()) {
            Iterator iterator = output.iterator();

            while(iterator.hasNext()) {
               if (StringsKt.contains((String)iterator.next(), "uid=0", false)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   // Redirects DNS of every other app to local port 15353 and rejects DNS over TLS (port 853)
   public static boolean applyDnsBlock(Context context, Collection bypassUids) {
      // A null collection throws NullPointerException here; every element is later cast to Number,
      // so other element types throw ClassCastException.
      bypassUids.getClass();
      // This app's own uid is the first RETURN in each chain, so its traffic, including what the
      // local proxy sends on, is never redirected to 15353 or rejected.
      int uid = context.getApplicationInfo().uid;
      bypassUids.toString();
      Logger.info();
      // Rules are appended with -A, so the old chains are removed first; otherwise a second call
      // would add duplicate rules and a second OUTPUT jump. clearDnsRules ends by setting private
      // DNS to opportunistic, which is why it must run before the next line turns it off.
      clearDnsRules();
      runCommands("settings put global private_dns_mode off");
      Logger.info();
      List ipv4Rules = new ArrayList();
      // The "|| true" keeps the exit code at 0 when the chain already exists.
      ipv4Rules.add("iptables -t nat -N BLOCKADS_DNS 2>/dev/null || true");
      ipv4Rules.add("iptables -t nat -A BLOCKADS_DNS -m owner --uid-owner " + uid + " -j RETURN");
      // Bypass RETURN rules sit before the REDIRECT rules because iptables stops at the first
      // matching terminating target; uid 10123 with bypass [10050] gives RETURN 10123, RETURN
      // 10050, then the two port 53 redirects.
      Iterator uidIterator = bypassUids.iterator();

      while(uidIterator.hasNext()) {
         ipv4Rules.add("iptables -t nat -A BLOCKADS_DNS -m owner --uid-owner " + ((Number)uidIterator.next()).intValue() + " -j RETURN");
      }

      ipv4Rules.add("iptables -t nat -A BLOCKADS_DNS -p udp --dport 53 -j REDIRECT --to-ports 15353");
      ipv4Rules.add("iptables -t nat -A BLOCKADS_DNS -p tcp --dport 53 -j REDIRECT --to-ports 15353");
      // The OUTPUT jump is added only after the chain is filled, so traffic always enters a
      // complete chain.
      ipv4Rules.add("iptables -t nat -A OUTPUT -j BLOCKADS_DNS");
      ipv4Rules.add("iptables -t filter -N BLOCKADS_DOT 2>/dev/null || true");
      ipv4Rules.add("iptables -t filter -A BLOCKADS_DOT -m owner --uid-owner " + uid + " -j RETURN");
      Iterator uidIterator1 = bypassUids.iterator();

      while(uidIterator1.hasNext()) {
         ipv4Rules.add("iptables -t filter -A BLOCKADS_DOT -m owner --uid-owner " + ((Number)uidIterator1.next()).intValue() + " -j RETURN");
      }

      // Rejecting TCP 853 blocks DNS over TLS, which would otherwise skip the port 53 redirect.
      ipv4Rules.add("iptables -t filter -A BLOCKADS_DOT -p tcp --dport 853 -j REJECT");
      ipv4Rules.add("iptables -t filter -A OUTPUT -j BLOCKADS_DOT");
      ListIterator ipv4Commands = ipv4Rules.listIterator(0);
      boolean allApplied = true;

      // Each command runs in its own exec, so a failing rule does not stop the rest; any non-zero
      // exit is logged and clears allApplied.
      while(true) {
         ListIterator commandIterator = ipv4Commands;
         if (!commandIterator.hasNext()) {
            break;
         }

         Shell.Result outcome = runCommands((String)commandIterator.next());
         if (outcome.getCode() == 0) {
            continue;
         }
         List errors = outcome.getErr();
         if (errors == null) {
            errors = Collections.EMPTY_LIST;
         }

         errors.getClass();
         errors.toString();
         Logger.error();
         allApplied = false;
      }

      List ipv6Rules = new ArrayList();
      ipv6Rules.add("ip6tables -t nat -N BLOCKADS_DNS 2>/dev/null || true");
      ipv6Rules.add("ip6tables -t nat -A BLOCKADS_DNS -m owner --uid-owner " + uid + " -j RETURN");
      Iterator uidIterator2 = bypassUids.iterator();

      while(uidIterator2.hasNext()) {
         ipv6Rules.add("ip6tables -t nat -A BLOCKADS_DNS -m owner --uid-owner " + ((Number)uidIterator2.next()).intValue() + " -j RETURN");
      }

      ipv6Rules.add("ip6tables -t nat -A BLOCKADS_DNS -p udp --dport 53 -j REDIRECT --to-ports 15353");
      ipv6Rules.add("ip6tables -t nat -A BLOCKADS_DNS -p tcp --dport 53 -j REDIRECT --to-ports 15353");
      ipv6Rules.add("ip6tables -t nat -A OUTPUT -j BLOCKADS_DNS");
      ipv6Rules.add("ip6tables -t filter -N BLOCKADS_DOT 2>/dev/null || true");
      ipv6Rules.add("ip6tables -t filter -A BLOCKADS_DOT -m owner --uid-owner " + uid + " -j RETURN");
      Iterator uidIterator3 = bypassUids.iterator();

      while(uidIterator3.hasNext()) {
         ipv6Rules.add("ip6tables -t filter -A BLOCKADS_DOT -m owner --uid-owner " + ((Number)uidIterator3.next()).intValue() + " -j RETURN");
      }

      ipv6Rules.add("ip6tables -t filter -A BLOCKADS_DOT -p tcp --dport 853 -j REJECT");
      ipv6Rules.add("ip6tables -t filter -A OUTPUT -j BLOCKADS_DOT");
      ListIterator ipv6Commands = ipv6Rules.listIterator(0);

      // IPv6 failures are only logged and do not affect the result
      while(true) {
         ListIterator commandIterator = ipv6Commands;
         if (!commandIterator.hasNext()) {
            break;
         }

         Shell.Result outcome = runCommands((String)commandIterator.next());
         if (outcome.getCode() == 0) {
            continue;
         }
         List errors = outcome.getErr();
         if (errors == null) {
            errors = Collections.EMPTY_LIST;
         }

         errors.getClass();
         errors.toString();
         Logger.error();
      }

      // Only the IPv4 nat OUTPUT chain is checked for the jump; grep prints only matching lines,
      // and the loop confirms one of them still names BLOCKADS_DNS.
      List listed = runCommands("iptables -t nat -L OUTPUT -n 2>/dev/null | grep BLOCKADS_DNS").getOut();
      if (listed == null) {
         listed = Collections.EMPTY_LIST;
      }

      listed.getClass();
      boolean chainInstalled = false;
      if (!listed.isEmpty()) {
         Iterator lineIterator = listed.iterator();

         while(lineIterator.hasNext()) {
            if (StringsKt.contains((String)lineIterator.next(), "BLOCKADS_DNS", false)) {
               chainInstalled = true;
               break;
            }
         }
      }

      Logger.info();
      // True only when every IPv4 command exited 0 and the jump is listed.
      return allApplied && chainInstalled;
   }

   // Removes the DNS and DoT chains and restores the private DNS mode
   public static void clearDnsRules() {
      // Each family and table is undone in this order: delete the OUTPUT jump, flush the chain,
      // then delete it, since iptables refuses to delete a chain that is still referenced or still
      // holds rules; 2>/dev/null hides the errors for chains that are absent.
      String[] commands = (String[])Arrays.asList(new String[]{"iptables -t nat -D OUTPUT -j BLOCKADS_DNS 2>/dev/null", "iptables -t nat -F BLOCKADS_DNS 2>/dev/null", "iptables -t nat -X BLOCKADS_DNS 2>/dev/null", "iptables -t filter -D OUTPUT -j BLOCKADS_DOT 2>/dev/null", "iptables -t filter -F BLOCKADS_DOT 2>/dev/null", "iptables -t filter -X BLOCKADS_DOT 2>/dev/null", "ip6tables -t nat -D OUTPUT -j BLOCKADS_DNS 2>/dev/null", "ip6tables -t nat -F BLOCKADS_DNS 2>/dev/null", "ip6tables -t nat -X BLOCKADS_DNS 2>/dev/null", "ip6tables -t filter -D OUTPUT -j BLOCKADS_DOT 2>/dev/null", "ip6tables -t filter -F BLOCKADS_DOT 2>/dev/null", "ip6tables -t filter -X BLOCKADS_DOT 2>/dev/null", "settings put global private_dns_mode opportunistic"}).toArray(new String[0]);
      // All thirteen commands go in one exec call and its result is ignored, so the method reports
      // no failure.
      runCommands(Arrays.copyOf(commands, commands.length));
      Logger.info();
   }

}
