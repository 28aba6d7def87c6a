/*
 * Gathers library-level behaviours behind one kind number: a static reader and writer that convert
 * a DataStore preferences protobuf map to and from the preference store, a window-bounds
 * calculator chosen by SDK level and context type, and equality policies. It also registers
 * handlers on an HTTP client pipeline and computes a text boundary, and it holds no-op menu
 * callbacks, a composable that draws a Drawable, and a static root-command runner. Shared
 * instances are the static constants. Each fixes its kind at construction, and the instance
 * methods branch on that kind. The static methods need no instance.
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Out of the build (README): the library-internal kinds that were merged into RootShell
// (DataStore's preferences serializer, window-metrics calculators, Compose's equality policies, a
// Ktor client hook, a paragraph boundary, no-op menu callbacks, a Drawable composable). Nothing in
// the app calls them. The app's root-shell helpers stay in RootShell.
public final class RootShellLibraryKinds implements qq, ui, cz, ri, ly2, sb1 {
   /**
    * Kind 2 is the display-and-navigation-bar bounds path of e and kind 3 its reflective path;
    * kinds 16, 18 and 23 are the equality policies that toString names.
    */
   public static final RootShellLibraryKinds ONE = new RootShellLibraryKinds(1);
   public static final RootShellLibraryKinds TWO = new RootShellLibraryKinds(2);
   public static final RootShellLibraryKinds THREE = new RootShellLibraryKinds(3);
   public static final ef FOUR = new ef(4);
   public static final v6 NO_OP_ZERO = new v6(0);
   public static final v6 NO_OP_ONE = new v6(1);
   public static final v6 NO_OP_TWO = new v6(2);
   public static final RootShellLibraryKinds SIX = new RootShellLibraryKinds(6);
   public static final RootShellLibraryKinds SEVEN = new RootShellLibraryKinds(7);
   public static final RootShellLibraryKinds EIGHT = new RootShellLibraryKinds(8);
   public static final kx1 EMPTY_BOUNDS = new kx1(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
   public static final RootShellLibraryKinds TEN = new RootShellLibraryKinds(10);
   public static final RootShellLibraryKinds ELEVEN = new RootShellLibraryKinds(11);
   public static final RootShellLibraryKinds THIRTEEN = new RootShellLibraryKinds(13);
   public static final RootShellLibraryKinds FIFTEEN = new RootShellLibraryKinds(15);
   public static final RootShellLibraryKinds SIXTEEN = new RootShellLibraryKinds(16);
   public static final RootShellLibraryKinds EIGHTEEN = new RootShellLibraryKinds(18);
   public static final RootShellLibraryKinds NINETEEN = new RootShellLibraryKinds(19);
   public static final RootShellLibraryKinds TWENTY = new RootShellLibraryKinds(20);
   public static final ef TWENTY_SEVEN = new ef(27);
   public static final ef TWENTY_EIGHT = new ef(28);
   public static final ef TWENTY_NINE = new ef(29);
   public static final s42 ZERO_HOLDER = new s42(0);
   public static final RootShellLibraryKinds TWENTY_TWO = new RootShellLibraryKinds(22);
   public static final RootShellLibraryKinds TWENTY_THREE = new RootShellLibraryKinds(23);
   public static final RootShellLibraryKinds TWENTY_FOUR = new RootShellLibraryKinds(24);
   public static final s42 TWO_HOLDER = new s42(2);
   public static final s42 THREE_HOLDER = new s42(3);
   public static final RootShellLibraryKinds TWENTY_SIX = new RootShellLibraryKinds(26);
   public static final RootShellLibraryKinds TWENTY_SEVEN_KIND = new RootShellLibraryKinds(27);
   public static final RootShellLibraryKinds TWENTY_EIGHT_KIND = new RootShellLibraryKinds(28);
   /**
    * Read by the switches in e, isEqualTo, h and toString; it never changes after construction.
    */
   public final int kind;

   public RootShellLibraryKinds(int kind) {
      this.kind = kind;
   }

   /**
    * Parses the stream into a message; a uw0 during parsing is rethrown as sz with the
    * CorruptionHandler hint. Each map entry is then copied by its value case into a mutable se1,
    * and the result is a second se1 over a copy of that map.
    */
   public static se1 readPreferences(FileInputStream stream) {
      try {
         ss1 proto;
         try {
            if (false) {
               throw (uw0) null;
            }
            proto = ss1.o(stream);
         } catch (uw0 e) {
            throw new sz("Unable to parse preferences proto. Consider providing a CorruptionHandler to the DataStore factory to handle such scenarios.", e);
         }

         os1[] pairs = new os1[0];
         se1 preferences = new se1(false);
         os1[] pairsCopy = Arrays.copyOf(pairs, 0);
         preferences.b();
         if (pairsCopy.length > 0) {
            os1 first = pairsCopy[0];
            throw null;
         }

         Map values = proto.m();
         values.getClass();

         for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String)entry.getKey();
            xs1 value = (xs1)entry.getValue();
            key.getClass();
            value.getClass();
            int valueCase = value.C();
            // A value case of 0 maps to -1 and throws "Value case is null"; any other case is
            // translated through ps1.a, where 1 to 8 store a typed value under an ns1 key of the
            // same name and 9 throws "Value not set".
            switch(valueCase == 0 ? -1 : ps1.a[ws1.x(valueCase)]) {
            case -1:
               throw new sz("Value case is null.", (Throwable)null);
            case 1:
               preferences.e(new ns1(key), value.t());
               break;
            case 2:
               preferences.e(new ns1(key), value.x());
               break;
            case 3:
               preferences.e(new ns1(key), value.w());
               break;
            case 4:
               preferences.e(new ns1(key), value.y());
               break;
            case 5:
               preferences.e(new ns1(key), value.z());
               break;
            case 6:
               preferences.e(new ns1(key), value.A());
               break;
            case 7:
               ns1 setKey = new ns1(key);
               zv0 strings = value.B().n();
               strings.getClass();
               // The string list from the set value is converted by rr.J0 before it is stored.
               preferences.e(setKey, rr.J0(strings));
               break;
            case 8:
               preferences.e(new ns1(key), value.u().j());
               break;
            case 9:
               throw new sz("Value not set.", (Throwable)null);
            default:
               ef.i();
               return null;
            }
         }

         Map current = preferences.a();
         // The returned store wraps a LinkedHashMap copy, so later changes to the working store do
         // not reach it, and the entries keep the order they were read in.
         LinkedHashMap copy = new LinkedHashMap<>(current);
         return new se1(copy, true);
      } catch (Throwable thrown) {
         // Lets checked exceptions from parsing escape without a throws clause.
         throw rethrow(thrown);
      }
   }

   /**
    * Builds one map message from every preference, converting each value by its runtime type. The
    * message is serialized to sink only after the loop completes, so an unsupported value reported
    * through ef.k returns before anything reaches sink.
    */
   public static void writePreferences(Object preferences, sr2 sink) {
      Map values = ((se1)preferences).a();
      gl0 mapBuilder = ss1.n();

      for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
         ns1 key = (ns1)entry.getKey();
         Object value = entry.getValue();
         String name = key.a;
         xs1 protoValue;
         // The instanceof checks match exact boxed types, so a Short fits none of them and ends on
         // the unsupported-type path unless it is a byte[].
         if (value instanceof Boolean) {
            gl0 valueBuilder = xs1.D();
            boolean booleanValue = (Boolean)value;
            valueBuilder.c();
            xs1.l((xs1)valueBuilder.g, booleanValue);
            protoValue = (xs1)valueBuilder.a();
         } else if (value instanceof Float) {
            gl0 valueBuilder = xs1.D();
            float floatValue = ((Number)value).floatValue();
            valueBuilder.c();
            xs1.o((xs1)valueBuilder.g, floatValue);
            protoValue = (xs1)valueBuilder.a();
         } else if (value instanceof Double) {
            gl0 valueBuilder = xs1.D();
            double doubleValue = ((Number)value).doubleValue();
            valueBuilder.c();
            xs1.n((xs1)valueBuilder.g, doubleValue);
            protoValue = (xs1)valueBuilder.a();
         } else if (value instanceof Integer) {
            gl0 valueBuilder = xs1.D();
            int intValue = ((Number)value).intValue();
            valueBuilder.c();
            xs1.p((xs1)valueBuilder.g, intValue);
            protoValue = (xs1)valueBuilder.a();
         } else if (value instanceof Long) {
            gl0 valueBuilder = xs1.D();
            long longValue = ((Number)value).longValue();
            valueBuilder.c();
            xs1.q((xs1)valueBuilder.g, longValue);
            protoValue = (xs1)valueBuilder.a();
         } else if (value instanceof String) {
            gl0 valueBuilder = xs1.D();
            String stringValue = (String)value;
            valueBuilder.c();
            xs1.r((xs1)valueBuilder.g, stringValue);
            protoValue = (xs1)valueBuilder.a();
         } else if (value instanceof Set) {
            gl0 valueBuilder = xs1.D();
            gl0 setBuilder = us1.o();
            // The set's elements go into the string-set builder as an Iterable.
            Iterable strings = (Iterable)((Set)value);
            setBuilder.c();
            us1.l((us1)setBuilder.g, strings);
            valueBuilder.c();
            xs1.s((xs1)valueBuilder.g, (us1)setBuilder.a());
            protoValue = (xs1)valueBuilder.a();
         } else {
            if (!(value instanceof byte[])) {
               ef.k("PreferencesSerializer does not support type: " + value.getClass().getName());
               return;
            }

            gl0 valueBuilder = xs1.D();
            byte[] bytes = (byte[])value;
            int length = bytes.length;

            jm byteString;
            try {
               if (false) {
                  throw (uw0) null;
               }
               // Wraps the whole array, from offset 0 for bytes.length bytes.
               byteString = im.c(bytes, 0, length);
            } catch (uw0 e) {
               throw new AssertionError("Expected no InvalidProtocolBufferException as data UTF8 validity is not checked.", e);
            }

            valueBuilder.c();
            xs1.m((xs1)valueBuilder.g, byteString);
            protoValue = (xs1)valueBuilder.a();
         }

         mapBuilder.getClass();
         mapBuilder.c();
         ss1.l((ss1)mapBuilder.g).put(name, protoValue);
      }

      il0 message = (ss1)mapBuilder.a();
      // Caps the buffer size at 4096: a message sized 10000 gets a 4096-byte buffer.
      int size = message.a(null);
      if (size > 4096) {
         size = 4096;
      }

      qa output = new qa();
      output.e = sink;
      if (size < 0) {
         ef.g("bufferSize must be >= 0");
         throw null;
      }

      // A floor of 20 means a 5-byte message still gets a 20-byte buffer.
      int bufferSize = Math.max(size, 20);
      output.d = new byte[bufferSize];
      output.a = bufferSize;
      message.k(output);
      if (output.b > 0) {
         output.k();
      }
   }

   /**
    * Menu-closing callback that does nothing.
    */
   @Override
   public void a(fb1 menu, boolean allMenusAreClosing) {
   }

   /**
    * Returns an hy2 built from window bounds and densityProvider.f. An Activity wrapped in a
    * ContextThemeWrapper unwraps to the Activity. An Application passed directly walks on to its
    * base and, finding no Activity there, resets to the Application itself.
    */
   @Override
   public hy2 b(Context context, q40 densityProvider) {
      densityProvider.getClass();
      Context unwrapped = context;

      // Unwrap until an Activity or InputMethodService is found, else fall back to the given context
      while(true) {
         if (!(unwrapped instanceof ContextWrapper)) {
            unwrapped = context;
            break;
         }

         if (unwrapped instanceof Activity || unwrapped instanceof InputMethodService) {
            break;
         }

         ContextWrapper wrapper = (ContextWrapper)unwrapped;
         // A wrapper with no base context stops the walk at that wrapper.
         if (wrapper.getBaseContext() == null) {
            break;
         }

         unwrapped = wrapper.getBaseContext();
         unwrapped.getClass();
      }

      if (unwrapped instanceof Activity) {
         Activity activity = (Activity)unwrapped;
         ui.a.getClass();
         int sdk = Build.VERSION.SDK_INT;
         // SDK 30 and later use vi.f, 29 uses kind 3 (the reflective bounds), 28 uses gr0.u, and
         // older releases use kind 2 (display size plus navigation bar).
         Rect bounds = (sdk >= 30 ? vi.f : sdk >= 29 ? THREE : sdk >= 28 ? gr0.u : TWO).e(activity);
         return new hy2(new si(bounds), densityProvider.f(activity));
      } else if (!(unwrapped instanceof InputMethodService) && !(unwrapped instanceof Application)) {
         ef.g("Must provide a UiContext or Application Context");
         return null;
      } else {
         // For an InputMethodService or Application, the bounds are the full real display size
         // from the origin: a 1080 by 2400 display gives Rect(0, 0, 1080, 2400).
         Object service = context.getSystemService("window");
         service.getClass();
         Display display = ((WindowManager)service).getDefaultDisplay();
         display.getClass();
         Point size = new Point();
         display.getRealSize(size);
         int width = size.x;
         int height = size.y;
         Rect bounds = new Rect(0, 0, width, height);
         return new hy2(bounds, densityProvider.f(context));
      }
   }

   /**
    * Composable body keyed by 257732500. Its flags combine changed with 4 when
    * composer.h(drawable) is true and 2 otherwise. The drawing lambda fa2(4, drawable) is rebuilt
    * only when drawableChanged is true or the stored slot still holds wu.a.
    */
   public void drawDrawable(Drawable drawable, zk0 composer, int changed) {
      composer.W(257732500);
      int flags = (composer.h(drawable) ? 4 : 2) | changed;
      if (composer.N(flags & 1, (flags & 3) != 2)) {
         mc1 modifier = kw0.O(jc1.a, xx.e);
         boolean drawableChanged = composer.h(drawable);
         Object remembered = composer.K();
         if (drawableChanged || remembered == wu.a) {
            remembered = new fa2(4, drawable);
            composer.f0(remembered);
         }

         wi.a(o6.y(modifier, (Function1)remembered), composer, 0);
      } else {
         composer.Q();
      }

      zw1 scope = composer.r();
      if (scope != null) {
         // Stored on the scope only when composer.r() returns one, carrying changed, 22, this and
         // the drawable.
         scope.d = new q6(changed, 22, this, drawable);
      }

   }

   /**
    * Kind 2 starts from the display's rect size. Outside multi-window mode it grows the rect by
    * the navigation bar height when that reaches the real edge. With a bottom of 2280, a bar of
    * 120 and a real height of 2400, the bottom becomes 2400; otherwise the right edge is tried the
    * same way, and if neither edge matches the rect stays as measured.
    */
   @Override
   public Rect e(Activity activity) {
      try {
         switch(this.kind) {
         case 2: {
            Rect rect = new Rect();
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            defaultDisplay.getRectSize(rect);
            if (!activity.isInMultiWindowMode()) {
               // Include the navigation bar when it lies along the bottom or right screen edge
               Point point = new Point();
               defaultDisplay.getRealSize(point);
               Resources resources = activity.getResources();
               int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
               int navigationBarHeight;
               if (identifier > 0) {
                  navigationBarHeight = resources.getDimensionPixelSize(identifier);
               } else {
                  // With no such resource the height is 0, so the rect changes only when it
                  // already matches the real size.
                  navigationBarHeight = 0;
               }

               int bottom = rect.bottom + navigationBarHeight;
               if (bottom == point.y) {
                  rect.bottom = bottom;
               } else {
                  int right = rect.right + navigationBarHeight;
                  if (right == point.x) {
                     rect.right = right;
                  }
               }
            }

            return rect;
         }
         default: {
            Configuration configuration = activity.getResources().getConfiguration();
            Rect rect;
            try {
               // Reads the non-public windowConfiguration field of the Configuration and calls its
               // getBounds. The result is copied into a new Rect, so the caller cannot alter the
               // configuration's own bounds.
               Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
               declaredField.setAccessible(true);
               Object windowConfiguration = declaredField.get(configuration);
               Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", null).invoke(windowConfiguration, null);
               bounds.getClass();
               Rect boundsRect = (Rect)bounds;
               rect = new Rect(boundsRect);
            } catch (Exception e) {
               // Only the four reflection failures fall back, logged with tag ti.b, to gr0.u; any
               // other exception is rethrown.
               if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                       && !(e instanceof IllegalAccessException)
                       && !(e instanceof InvocationTargetException)) {
                  throw e;
               }

               ui.a.getClass();
               Log.w(ti.b, e);
               rect = gr0.u.e(activity);
            }

            return rect;
         }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Kind 16 reports false even for the same object, kind 18 compares references, and every other
    * kind, 23 included, defers to kw0.h.
    */
   public boolean isEqualTo(Object first, Object second) {
      switch(this.kind) {
      case 16:
         return false;
      case 18:
         return first == second;
      default:
         return kw0.h(first, second);
      }
   }

   /**
    * Kind 1 adds an "ObservableContent" phase after vq0.m when pipeline.e(phase) is false, then
    * registers the handler on that phase. Kind 19 and the default kind register on vq0.j, each
    * with its own wrapper.
    */
   @Override
   public void h(qp0 client, xe2 block) {
      try {
         switch(this.kind) {
         case 1: {
            Function3 handler = (Function3)block;
            client.getClass();
            wa0 phase = new wa0("ObservableContent", 1);
            dp1 pipeline = client.i;
            wa0 referencePhase = vq0.m;
            ArrayList phases = pipeline.a;
            referencePhase.getClass();
            if (!pipeline.e(phase)) {
               int index = pipeline.c(referencePhase);
               // The reference phase must already be in the pipeline, or sw0 is thrown naming it.
               if (index == -1) {
                  throw new sw0("Phase " + referencePhase + " was not registered for this pipeline");
               }

               // Place the new phase after the last phase already inserted after the reference phase
               int next = index + 1;
               int last = CollectionsKt.getLastIndex(phases);
               // The scan stops at the first entry that is not a yo1. Given [ref, X after ref, Y
               // after ref, Z] where Z is a yo1 placed after another phase, index moves to 1 and
               // then 2, so the new phase lands at 3, just after Y.
               if (next <= last) {
                  while(true) {
                     Object entry = phases.get(next);
                     yo1 content;
                     if (entry instanceof yo1) {
                        content = (yo1)entry;
                     } else {
                        content = null;
                     }

                     if (content == null) {
                        break;
                     }

                     s21 relation = content.b;
                     gp1 after;
                     if (relation instanceof gp1) {
                        after = (gp1)relation;
                     } else {
                        after = null;
                     }

                     if (after != null) {
                        wa0 relativeTo = after.a;
                        // Phases are matched by reference, not by name.
                        if (relativeTo != null && relativeTo == referencePhase) {
                           index = next;
                        }
                     }

                     if (next == last) {
                        break;
                     }

                     next++;
                  }
               }

               phases.add(index + 1, new yo1(phase, new gp1(referencePhase)));
            }

            pipeline.f(phase, new n4(handler, null, 0));
            return;
         }
         case 19: {
            Function3 handler = (Function3)block;
            client.getClass();
            client.i.f(vq0.j, new xw1(handler, null, 1));
            return;
         }
         default: {
            // The default kind expects an Function2, unlike kinds 1 and 19, which expect an Function3.
            Function2 handler = (Function2)block;
            client.getClass();
            client.i.f(vq0.j, new x30(handler, null, 3));
            return;
         }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public long i(nr layout, int offset) {
      // The text comes from the layout's nested result.
      String text = ((ck2)layout.e).a.a.g;
      // Combines the values y21.o and y21.n compute for the text and offset into the long that
      // d11.c returns.
      return d11.c(y21.o(text, offset), y21.n(text, offset));
   }

   @Override
   public boolean r(fb1 menu) {
      return false;
   }

   /**
    * Names the three equality policies; every other kind falls back to the default Object text.
    */
   @Override
   public String toString() {
      switch(this.kind) {
      case 16:
         return "NeverEqualPolicy";
      case 18:
         return "ReferentialEqualityPolicy";
      case 23:
         return "StructuralEqualityPolicy";
      default:
         return super.toString();
      }
   }

   // libsu's Shell.cmd(commands).exec() as R8 inlined it into the app's runCommands (the job, its
   // command source and result holder); RootShellLibraryKinds.runCommands now calls it.
   public static r51 runCommands(String... commands) {
      // Copying the varargs array keeps later changes to the caller's array out of the queued
      // command source.
      String[] commandsCopy = Arrays.copyOf(commands, commands.length);
      ExecutorService executor = f82.o;
      go1 job = new go1();
      int length = commandsCopy.length;
      ArrayList sources = job.a;
      // An empty command list queues no source.
      if (length > 0) {
         sources.add(new us(commandsCopy));
      }

      job.e = new v(9, job);
      // The result holder is kept in a local as well as on the job, so its outcome can be read
      // after the shell has run.
      r51 result = job.d = new r51();

      execute: {
         f82 shell;
         try {
            shell = aa1.A();
         } catch (qg1 e) {
            // No shell could be obtained: finish the sources and store a fallback result
            int size = sources.size();

            for(int index = 0; index < size; ++index) {
               ((us)sources.get(index)).getClass();
            }

            // Stored only if the job still has a holder; the local result is also checked below.
            a8 fallback = new a8(6);
            r51 pending = job.d;
            if (pending != null) {
               pending.a = fallback;
            }
            break execute;
         }

         try {
            if (false) {
               throw (IOException) null;
            }
            // If shell.c throws IOException, execution continues and reads whatever result.a
            // holds.
            shell.c(job);
         } catch (IOException e) {
         }
      }

      a8 outcome = result.a;
      // A missing outcome becomes a8(6), so the returned holder's a is never null.
      a8 finalOutcome = outcome == null ? new a8(6) : outcome;
      // A new holder is returned instead of the job's own.
      r51 wrapped = new r51();
      wrapped.a = finalOutcome;
      return wrapped;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to the erased type T lets checked exceptions pass, and the
      // RuntimeException return type lets callers write throw rethrow(...) to end a branch.
      throw (T) thrown;
   }
}
