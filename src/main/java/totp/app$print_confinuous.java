package totp;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

/**
 * Prints the code of every period, forever. Between two codes it draws the bar to the end of the
 * period, or without bar only waits for it.
 */
public final class app$print_confinuous extends AFunction {
    public Object invoke(Object secret) {
        return invoke(secret, "sha1", 6L, 30L, Boolean.TRUE, app__init.defaultBarStyleVar.getRawRoot());
    }

    public Object invoke(Object secret, Object algorithm, Object digits, Object period, Object bar, Object barStyle) {
        while (true) {
            System.out.println(app$cmd_generate.code(secret, algorithm, digits, period));
            if (RT.booleanCast(bar)) {
                ((IFn) app__init.printTimerVar.getRawRoot()).invoke(System.currentTimeMillis() / 1000 % RT.longCast(period), period, barStyle);
            } else {
                app$print_timer.sleepToPeriodEnd(period);
            }
        }
    }
}
