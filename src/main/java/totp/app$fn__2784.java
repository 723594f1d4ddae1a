package totp;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Adds totp.app to *loaded-libs*, so that a later require finds it loaded and does not load it
 * again. load() runs it in a transaction.
 */
public final class app$fn__2784 extends AFunction {
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((Ref) loadedLibsVar.deref()).commute((IFn) conjVar.getRawRoot(), RT.list(Symbol.intern(null, "totp.app")));
    }
}
