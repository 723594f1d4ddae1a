package totp;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

/**
 * Draws one line, redrawn in place once a second: a bar that fills as the period runs out, then
 * the seconds left. start is how many seconds of the period are already gone.
 */
public final class app$print_timer extends AFunction {
    static final int WIDTH = 20;

    public Object invoke() {
        return invoke(app__init.defaultBarStyleVar.getRawRoot());
    }

    public Object invoke(Object barStyle) {
        return invoke(System.currentTimeMillis() / 1000 % 30, 30L, barStyle);
    }

    public Object invoke(Object start, Object period, Object barStyle) {
        // The filled and the empty cell of each style.
        String[] cells = switch (((Keyword) barStyle).getName()) {
            case "ascii-basic" -> new String[]{"=", " "};
            case "ascii-boxes" -> new String[]{"#", "."};
            case "coloured-ascii-boxes" -> new String[]{"\033[32m#\033[0m", "\033[90m.\033[0m"};
            case "emoji-boxes" -> new String[]{"🟩", "⬜"};
            default -> new String[]{"🟢", "⚪"};
        };
        long total = RT.longCast(period);
        for (long gone = RT.longCast(start); ; gone++) {
            int filled = (int) (WIDTH * gone / total);
            // The trailing space wipes the last digit when the seconds left lose one.
            System.out.print("\r[" + cells[0].repeat(filled) + cells[1].repeat(WIDTH - filled) + "] " + (total - gone) + "s ");
            System.out.flush();
            if (gone >= total) {
                break;
            }
            sleep(1000);
        }
        System.out.println();
        return null;
    }

    /**
     * Sleeps to the end of the current period of the clock.
     */
    static void sleepToPeriodEnd(Object period) {
        long millis = RT.longCast(period) * 1000;
        sleep(millis - System.currentTimeMillis() % millis);
    }

    // An interruption is rethrown unchecked, as compiled Clojure code would let it through.
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException thrown) {
            throw Util.sneakyThrow(thrown);
        }
    }
}
