package totp;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * -main: hands the command line to cli-matic, which picks the command of cli-options and runs it.
 */
public final class app$_main extends RestFn {
    public static final Var runCmdVar = RT.var("cli-matic.core", "run-cmd");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        return ((IFn) runCmdVar.getRawRoot()).invoke(args, app__init.cliOptionsVar.getRawRoot());
    }
}
