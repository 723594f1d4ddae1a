package totp;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of totp.app. The compiler's loader is bound to this class's loader, so the
 * namespaces it requires load from the same place as totp.app.
 */
public final class app$loading__6814__auto____138 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            // cli-matic.core runs the command line for -main; clojure.pprint prints config show
            // and the table of list.
            return ((IFn) requireVar.getRawRoot()).invoke(Symbol.intern(null, "cli-matic.core"), Symbol.intern(null, "clojure.pprint"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
