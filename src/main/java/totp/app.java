package totp;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * The start that :gen-class would make for totp.app: loads the namespace, then applies -main to
 * the command line.
 */
public class app {
    public static void main(String[] args) {
        ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern(null, "totp.app"));
        ((IFn) RT.var("totp.app", "-main").getRawRoot()).applyTo(RT.seq(args));
    }
}
