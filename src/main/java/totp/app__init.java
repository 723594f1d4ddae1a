/*
 * Registers the totp.app namespace with the Clojure runtime by building its constant symbols,
 * keywords, metadata maps and option tables, then binding each var of the namespace to its value
 * or function object. The static initializer fills every constant field through initConstants0 and
 * initConstants1 before calling load, because load only reads those fields. It wraps load in a
 * pushed namespace and class-loader binding frame and pops that frame in a finally block. Inside
 * load, the namespace is made current, metadata is attached to each var before its root is bound,
 * and cli-options is assembled from the roots of the command vars bound just before it. Any
 * throwable from load is rethrown unchanged.
 */
package totp;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds only static state, written by the two constant builders and read by load; there are no
 * instances and no per-call state.
 */
public class app__init {
    /**
     * Root of clojure.core/in-ns; load invokes it with totpAppSym to make totp.app the current
     * namespace.
     */
    public static Var inNsVar;
    public static AFn totpAppSym;
    public static AFn clojureCoreSym;
    /**
     * Fields come in pairs of a Var and its metadata map; load applies each map with setMeta right
     * before binding that var's root.
     */
    public static Var defaultBarStyleVar;
    public static AFn defaultBarStyleMeta;
    /**
     * Root value of DEFAULT_BAR_STYLE; the same keyword is written again as the bar-style default
     * in generateOpts and getOpts, and keywords are interned, so all three refer to one object.
     */
    public static Keyword defaultBarStyleValue;
    public static Var printTimerVar;
    public static AFn printTimerMeta;
    public static Var printConfinuousVar;
    public static AFn printConfinuousMeta;
    public static Var cmdGenerateVar;
    public static AFn cmdGenerateMeta;
    public static Var printAppVar;
    public static AFn printAppMeta;
    public static Var printAppContinuousVar;
    public static AFn printAppContinuousMeta;
    public static Var cmdGetMultiVar;
    public static AFn cmdGetMultiMeta;
    public static Var cmdConfigVar;
    public static AFn cmdConfigMeta;
    public static Var cmdListVar;
    public static AFn cmdListMeta;
    public static Var cmdAddVar;
    public static AFn cmdAddMeta;
    public static Var cmdImportVar;
    public static AFn cmdImportMeta;
    public static Var cmdDeleteVar;
    public static AFn cmdDeleteMeta;
    public static Var cliOptionsVar;
    public static AFn cliOptionsMeta;
    /**
     * Keys of the cli-options map and of each command entry inside it; load pairs them with the
     * example and option tables below.
     */
    public static Keyword appKeyword;
    public static Keyword commandKeyword;
    public static Keyword descriptionKeyword;
    public static AFn appInfoMap;
    public static Keyword commandsKeyword;
    public static Keyword examplesKeyword;
    /**
     * Each command has an examples table of alternating description and command-line strings, and
     * an opts table of option specification maps.
     */
    public static AFn generateExamples;
    public static Keyword optsKeyword;
    public static Keyword shortKeyword;
    public static AFn generateOpts;
    public static Keyword runsKeyword;
    public static AFn getExamples;
    public static AFn getOpts;
    public static AFn configExamples;
    public static AFn configOpts;
    public static AFn listExamples;
    public static AFn listOpts;
    public static AFn addExamples;
    public static AFn addOpts;
    public static AFn importExamples;
    public static AFn importOpts;
    public static AFn deleteExamples;
    public static AFn deleteOpts;
    /**
     * The -main var, bound last in load after cli-options exists.
     */
    public static Var mainVar;
    public static AFn mainMeta;

    /**
     * Fills the first half of the constant fields; it and initConstants1 write disjoint fields,
     * and both must finish before load reads any of them.
     */
    public static void initConstants0() {
        // RT.var finds or creates the named var in its namespace, so every totp.app var exists,
        // unbound, from this point on, before load gives it a root.
        inNsVar = RT.var("clojure.core", "in-ns");
        totpAppSym = Symbol.intern(null, "totp.app");
        clojureCoreSym = Symbol.intern(null, "clojure.core");
        defaultBarStyleVar = RT.var("totp.app", "DEFAULT_BAR_STYLE");
        // Metadata recording where the definition sits in totp/app.clj, keyed by :line, :column
        // and :file like the other metadata maps here.
        defaultBarStyleMeta = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(12), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        defaultBarStyleValue = RT.keyword(null, "coloured-ascii-boxes");
        printTimerVar = RT.var("totp.app", "print-timer");
        // The :arglists entry lists three arities, none, bar-style alone, and start, period and
        // bar-style; it is descriptive metadata and does not check calls.
        printTimerMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(), Tuple.create(Symbol.intern(null, "bar-style")), Tuple.create(Symbol.intern(null, "start"), Symbol.intern(null, "period"), Symbol.intern(null, "bar-style")))), RT.keyword(null, "line"), Integer.valueOf(14), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        printConfinuousVar = RT.var("totp.app", "print-confinuous");
        // The :private true entry marks print-confinuous as private to totp.app, so other
        // namespaces cannot refer to it by name; its arglists give a one-argument form with only
        // secret and a six-argument form.
        printConfinuousMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "secret")), Tuple.create(Symbol.intern(null, "secret"), Symbol.intern(null, "algorithm"), Symbol.intern(null, "digits"), Symbol.intern(null, "period"), Symbol.intern(null, "bar"), Symbol.intern(null, "bar-style")))), RT.keyword(null, "line"), Integer.valueOf(30), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cmdGenerateVar = RT.var("totp.app", "cmd-generate");
        // The arglist is written as & followed by a :keys destructuring map, so cmd-generate is
        // described as taking keyword arguments such as secret, continuous and bar-style.
        cmdGenerateMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "secret"), Symbol.intern(null, "continuous"), Symbol.intern(null, "algorithm"), Symbol.intern(null, "digits"), Symbol.intern(null, "period"), Symbol.intern(null, "bar"), Symbol.intern(null, "bar-style")))))), RT.keyword(null, "line"), Integer.valueOf(59), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        printAppVar = RT.var("totp.app", "print-app");
        printAppMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "app")))), RT.keyword(null, "line"), Integer.valueOf(68), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        printAppContinuousVar = RT.var("totp.app", "print-app-continuous");
        printAppContinuousMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "period"), Symbol.intern(null, "apps")))), RT.keyword(null, "line"), Integer.valueOf(77), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cmdGetMultiVar = RT.var("totp.app", "cmd-get-multi");
        cmdGetMultiMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "continuous"), Symbol.intern(null, "bar"), Symbol.intern(null, "bar-style"), Symbol.intern(null, "_arguments")))))), RT.keyword(null, "line"), Integer.valueOf(99), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cmdConfigVar = RT.var("totp.app", "cmd-config");
        cmdConfigMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "command")))))), RT.keyword(null, "line"), Integer.valueOf(124), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cmdListVar = RT.var("totp.app", "cmd-list");
        cmdListMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "sorted"), Symbol.intern(null, "mode")))))), RT.keyword(null, "line"), Integer.valueOf(146), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cmdAddVar = RT.var("totp.app", "cmd-add");
        cmdAddMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "name"), Symbol.intern(null, "secret"), Symbol.intern(null, "user"), Symbol.intern(null, "issuer"), Symbol.intern(null, "algorithm"), Symbol.intern(null, "digits"), Symbol.intern(null, "period"), Symbol.intern(null, "update")))))), RT.keyword(null, "line"), Integer.valueOf(159), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cmdImportVar = RT.var("totp.app", "cmd-import");
        cmdImportMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "name"), Symbol.intern(null, "url"), Symbol.intern(null, "update")))))), RT.keyword(null, "line"), Integer.valueOf(174), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cmdDeleteVar = RT.var("totp.app", "cmd-delete");
        cmdDeleteMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "name"), Symbol.intern(null, "force")))))), RT.keyword(null, "line"), Integer.valueOf(191), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        cliOptionsVar = RT.var("totp.app", "cli-options");
        cliOptionsMeta = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(201), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
        appKeyword = RT.keyword(null, "app");
        commandKeyword = RT.keyword(null, "command");
        descriptionKeyword = RT.keyword(null, "description");
        // Top-level application entry of cli-options: command name, version string and a
        // one-element description vector.
        appInfoMap = (AFn) RT.map(RT.keyword(null, "command"), "totp", RT.keyword(null, "version"), "1.2", RT.keyword(null, "description"), Tuple.create("Generate a TOTP"));
        commandsKeyword = RT.keyword(null, "commands");
        examplesKeyword = RT.keyword(null, "examples");
        generateExamples = (AFn) Tuple.create("Generate one TOTP for a provided BASE32 secret:", "  totp generate ABCD1234", "Generate one TOTP and refresh it continuosly:", "  totp generate -c ABCD1234");
        optsKeyword = RT.keyword(null, "opts");
        shortKeyword = RT.keyword(null, "short");
        // Each spec map names an option, a short form, help text under :as, a :type and a
        // :default. A numeric :short marks a positional argument, here secret at position 0, and
        // such entries use the keyword :present as their default. A set as :type lists the allowed
        // values, for example algorithm accepts sha1, sha256 or sha512 and defaults to sha1;
        // digits defaults to 6, period to 30, bar to true and continuous to false.
        generateOpts = (AFn) RT.vector(RT.map(RT.keyword(null, "option"), "secret", RT.keyword(null, "short"), Long.valueOf(0), RT.keyword(null, "as"), "Secret encoded in BASE32", RT.keyword(null, "type"), RT.keyword(null, "string"), RT.keyword(null, "default"), RT.keyword(null, "present")), RT.map(RT.keyword(null, "option"), "continuous", RT.keyword(null, "short"), "c", RT.keyword(null, "as"), "Contiuous mode", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.FALSE), RT.map(RT.keyword(null, "option"), "algorithm", RT.keyword(null, "short"), "a", RT.keyword(null, "as"), "Algorithm used for the key generation", RT.keyword(null, "type"), PersistentHashSet.create("sha256", "sha512", "sha1"), RT.keyword(null, "default"), "sha1"), RT.map(RT.keyword(null, "option"), "digits", RT.keyword(null, "short"), "d", RT.keyword(null, "as"), "Number of digits for OTP. Usually 6 or 8", RT.keyword(null, "type"), RT.keyword(null, "int"), RT.keyword(null, "default"), Long.valueOf(6)), RT.map(RT.keyword(null, "option"), "period", RT.keyword(null, "short"), "p", RT.keyword(null, "as"), "Validity time in seconds", RT.keyword(null, "type"), RT.keyword(null, "int"), RT.keyword(null, "default"), Long.valueOf(30)), RT.map(RT.keyword(null, "option"), "bar", RT.keyword(null, "short"), "b", RT.keyword(null, "as"), "Show progress bar", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.TRUE), RT.map(RT.keyword(null, "option"), "bar-style", RT.keyword(null, "short"), "s", RT.keyword(null, "as"), "Progress bar style", RT.keyword(null, "type"), PersistentHashSet.create(new Object[]{RT.keyword(null, "ascii-basic"), RT.keyword(null, "ascii-boxes"), RT.keyword(null, "emoji-boxes"), RT.keyword(null, "emoji-circles"), RT.keyword(null, "coloured-ascii-boxes")}), RT.keyword(null, "default"), RT.keyword(null, "coloured-ascii-boxes")));
        runsKeyword = RT.keyword(null, "runs");
        // Examples for the get command, which names a configured app instead of a secret.
        getExamples = (AFn) Tuple.create("Generate one TOTP for a provided app:", "  totp get app1", "Generate one TOTP and refresh it continuosly:", "  totp get -c app1");
    }

    /**
     * Fills the remaining constant fields; initConstants0 and initConstants1 do not read each
     * other's fields.
     */
    public static void initConstants1() {
        // Options of get: the app name at position 0 plus continuous, bar and bar-style with the
        // same defaults as in generateOpts; unlike generateOpts it has no algorithm, digits or
        // period entries.
        getOpts = (AFn) Tuple.create(RT.map(RT.keyword(null, "option"), "name", RT.keyword(null, "short"), Long.valueOf(0), RT.keyword(null, "as"), "Name of the previous configured app", RT.keyword(null, "type"), RT.keyword(null, "string"), RT.keyword(null, "default"), RT.keyword(null, "present")), RT.map(RT.keyword(null, "option"), "continuous", RT.keyword(null, "short"), "c", RT.keyword(null, "as"), "Contiuous mode", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.FALSE), RT.map(RT.keyword(null, "option"), "bar", RT.keyword(null, "short"), "b", RT.keyword(null, "as"), "Show progress bar", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.TRUE), RT.map(RT.keyword(null, "option"), "bar-style", RT.keyword(null, "short"), "s", RT.keyword(null, "as"), "Progress bar style", RT.keyword(null, "type"), PersistentHashSet.create(new Object[]{RT.keyword(null, "ascii-basic"), RT.keyword(null, "ascii-boxes"), RT.keyword(null, "emoji-boxes"), RT.keyword(null, "emoji-circles"), RT.keyword(null, "coloured-ascii-boxes")}), RT.keyword(null, "default"), RT.keyword(null, "coloured-ascii-boxes")));
        configExamples = (AFn) Tuple.create("Show location for the configuration file:", "  totp config info", "Recreate config (warning: it will delete the existing config file):", "  totp config init", "Show configuration:", "  totp config show");
        // The config command takes one positional argument whose value must be one of info, show
        // or init, matching the three example commands in configExamples.
        configOpts = (AFn) Tuple.create(RT.map(RT.keyword(null, "option"), "command", RT.keyword(null, "short"), Long.valueOf(0), RT.keyword(null, "as"), "Command to execute. See examples", RT.keyword(null, "type"), PersistentHashSet.create("info", "show", "init"), RT.keyword(null, "default"), RT.keyword(null, "present")));
        listExamples = (AFn) Tuple.create("List apps:", "  totp list", "List apps sorted by name:", "  totp list --sorted");
        // The sorted flag is off by default, and mode accepts only table or list, defaulting to
        // list.
        listOpts = (AFn) Tuple.create(RT.map(RT.keyword(null, "option"), "sorted", RT.keyword(null, "short"), "s", RT.keyword(null, "as"), "If provided, the list will be sorted by name", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.FALSE), RT.map(RT.keyword(null, "option"), "mode", RT.keyword(null, "short"), "m", RT.keyword(null, "as"), "How to show the list of configured apps", RT.keyword(null, "type"), PersistentHashSet.create("table", "list"), RT.keyword(null, "default"), "list"));
        addExamples = (AFn) Tuple.create("Add a new application named 'app1' with a BASE32 secred, with defaults:", "  totp add app1 \"MJXW42LBORXQ====\"", "Add an application, with all posible configuration params:", "  topt add app2 \"MJXW42LBORXQ====\" -u \"user1@server\" -i my_provider -a sha1 -d 6 -p 30 --update");
        // Two positional arguments, name at position 0 and secret at position 1, both with the
        // :present default; user and issuer have no :default key, and update has no :short key, so
        // it has only its long form.
        addOpts = (AFn) RT.vector(RT.map(RT.keyword(null, "option"), "name", RT.keyword(null, "short"), Long.valueOf(0), RT.keyword(null, "as"), "Unique name (alias) for the application", RT.keyword(null, "type"), RT.keyword(null, "string"), RT.keyword(null, "default"), RT.keyword(null, "present")), RT.map(RT.keyword(null, "option"), "secret", RT.keyword(null, "short"), Long.valueOf(1), RT.keyword(null, "as"), "Secret encoded in BASE32", RT.keyword(null, "type"), RT.keyword(null, "string"), RT.keyword(null, "default"), RT.keyword(null, "present")), RT.map(RT.keyword(null, "option"), "user", RT.keyword(null, "short"), "u", RT.keyword(null, "as"), "Username in the format <user>@<server>", RT.keyword(null, "type"), RT.keyword(null, "string")), RT.map(RT.keyword(null, "option"), "issuer", RT.keyword(null, "short"), "i", RT.keyword(null, "as"), "The issuer (provider) of the service", RT.keyword(null, "type"), RT.keyword(null, "string")), RT.map(RT.keyword(null, "option"), "algorithm", RT.keyword(null, "short"), "a", RT.keyword(null, "as"), "Algorithm used for the key generation", RT.keyword(null, "type"), PersistentHashSet.create("sha256", "sha512", "sha1"), RT.keyword(null, "default"), "sha1"), RT.map(RT.keyword(null, "option"), "digits", RT.keyword(null, "short"), "d", RT.keyword(null, "as"), "Number of digits for OTP. Usually 6 or 8", RT.keyword(null, "type"), RT.keyword(null, "int"), RT.keyword(null, "default"), Long.valueOf(6)), RT.map(RT.keyword(null, "option"), "period", RT.keyword(null, "short"), "p", RT.keyword(null, "as"), "Validity time in seconds", RT.keyword(null, "type"), RT.keyword(null, "int"), RT.keyword(null, "default"), Long.valueOf(30)), RT.map(RT.keyword(null, "option"), "update", RT.keyword(null, "as"), "Update an app with the same name if exists", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.FALSE));
        importExamples = (AFn) Tuple.create("Import from a QR for creation", "  totp import app1 \"otpauth://totp/<label>?issuer=<issuer>&secret=<base32 secret>\"", "Import from a QR for exportation", "  totp import app2 \"otpauth-migration://offline?data=<exported data>\"");
        // Like addOpts, import takes name at position 0 and url at position 1, and its update flag
        // has no short form and defaults to false.
        importOpts = (AFn) Tuple.create(RT.map(RT.keyword(null, "option"), "name", RT.keyword(null, "short"), Long.valueOf(0), RT.keyword(null, "as"), "Unique name of the application", RT.keyword(null, "type"), RT.keyword(null, "string"), RT.keyword(null, "default"), RT.keyword(null, "present")), RT.map(RT.keyword(null, "option"), "url", RT.keyword(null, "short"), Long.valueOf(1), RT.keyword(null, "as"), "Imported URL", RT.keyword(null, "type"), RT.keyword(null, "string"), RT.keyword(null, "default"), RT.keyword(null, "present")), RT.map(RT.keyword(null, "option"), "update", RT.keyword(null, "as"), "Update an app with the same name if exists", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.FALSE));
        deleteExamples = (AFn) Tuple.create("Remove the application name app1", "  totp remove app1");
        // Delete takes the app name at position 0 and a force flag, short form f, that defaults to
        // false.
        deleteOpts = (AFn) Tuple.create(RT.map(RT.keyword(null, "option"), "name", RT.keyword(null, "short"), Long.valueOf(0), RT.keyword(null, "as"), "Unique name of the application", RT.keyword(null, "type"), RT.keyword(null, "string"), RT.keyword(null, "default"), RT.keyword(null, "present")), RT.map(RT.keyword(null, "option"), "force", RT.keyword(null, "short"), "f", RT.keyword(null, "as"), "Don't ask, just remove", RT.keyword(null, "type"), RT.keyword(null, "with-flag"), RT.keyword(null, "default"), Boolean.FALSE));
        mainVar = RT.var("totp.app", "-main");
        // The arglist marks -main as variadic, collecting all command-line arguments into args.
        mainMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args")))), RT.keyword(null, "line"), Integer.valueOf(370), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "totp/app.clj");
    }

    /**
     * Binds every var of totp.app in a fixed order: namespace switch, loading step, metadata and
     * roots for each definition, cli-options, then -main. It expects the constant fields to be set
     * and a namespace binding frame to be pushed, as the static initializer does.
     */
    public static void load() {
        try {
            ((IFn) app__init.inNsVar.getRawRoot()).invoke(app__init.totpAppSym);
            // Runs the namespace's loading step before any var below is given a root.
            new app$loading__6814__auto____138().invoke();
            // The symbols totp.app and clojure.core differ, so the transaction below runs when
            // this namespace loads.
            if (!app__init.totpAppSym.equals(app__init.clojureCoreSym)) {
                // LockingTransaction.runInTransaction runs the function inside a Clojure STM
                // transaction and retries it if that transaction conflicts with another.
                LockingTransaction.runInTransaction(new app$fn__2784());
            }
            // setMeta replaces the var's whole metadata map, so the map set here, including any
            // :private flag, is the only metadata the var keeps.
            app__init.defaultBarStyleVar.setMeta((IPersistentMap) app__init.defaultBarStyleMeta);
            // DEFAULT_BAR_STYLE gets a plain keyword root rather than a function object.
            app__init.defaultBarStyleVar.bindRoot(app__init.defaultBarStyleValue);
            app__init.printTimerVar.setMeta((IPersistentMap) app__init.printTimerMeta);
            // bindRoot replaces any existing root, so loading the namespace again rebinds
            // print-timer to a new function object.
            app__init.printTimerVar.bindRoot(new app$print_timer());
            app__init.printConfinuousVar.setMeta((IPersistentMap) app__init.printConfinuousMeta);
            // Every function var is bound the same way: metadata first, then a new function object
            // as root.
            app__init.printConfinuousVar.bindRoot(new app$print_confinuous());
            app__init.cmdGenerateVar.setMeta((IPersistentMap) app__init.cmdGenerateMeta);
            app__init.cmdGenerateVar.bindRoot(new app$cmd_generate());
            app__init.printAppVar.setMeta((IPersistentMap) app__init.printAppMeta);
            app__init.printAppVar.bindRoot(new app$print_app());
            app__init.printAppContinuousVar.setMeta((IPersistentMap) app__init.printAppContinuousMeta);
            app__init.printAppContinuousVar.bindRoot(new app$print_app_continuous());
            app__init.cmdGetMultiVar.setMeta((IPersistentMap) app__init.cmdGetMultiMeta);
            app__init.cmdGetMultiVar.bindRoot(new app$cmd_get_multi());
            app__init.cmdConfigVar.setMeta((IPersistentMap) app__init.cmdConfigMeta);
            app__init.cmdConfigVar.bindRoot(new app$cmd_config());
            app__init.cmdListVar.setMeta((IPersistentMap) app__init.cmdListMeta);
            app__init.cmdListVar.bindRoot(new app$cmd_list());
            app__init.cmdAddVar.setMeta((IPersistentMap) app__init.cmdAddMeta);
            app__init.cmdAddVar.bindRoot(new app$cmd_add());
            app__init.cmdImportVar.setMeta((IPersistentMap) app__init.cmdImportMeta);
            app__init.cmdImportVar.bindRoot(new app$cmd_import());
            app__init.cmdDeleteVar.setMeta((IPersistentMap) app__init.cmdDeleteMeta);
            app__init.cmdDeleteVar.bindRoot(new app$cmd_delete());
            app__init.cliOptionsVar.setMeta((IPersistentMap) app__init.cliOptionsMeta);
            // Builds cli-options from the app entry and a vector of seven command maps: generate,
            // get, config, list, add, import and delete. Each :runs value is read with getRawRoot,
            // so the command vars must already be bound above; the table keeps the function
            // objects themselves, so rebinding a command var later does not change what
            // cli-options runs. RT.mapUniqueKeys does not check for duplicate keys, and each map
            // literal here uses distinct keys. Every command except generate has a :short alias,
            // g, c, l, a, i or d.
            app__init.cliOptionsVar.bindRoot(RT.mapUniqueKeys(app__init.appKeyword, app__init.appInfoMap, app__init.commandsKeyword, RT.vector(RT.mapUniqueKeys(app__init.commandKeyword, "generate", app__init.descriptionKeyword, "Generate one TOTP for a BASE32 secret, ignoring configured apps", app__init.examplesKeyword, app__init.generateExamples, app__init.optsKeyword, app__init.generateOpts, app__init.runsKeyword, app__init.cmdGenerateVar.getRawRoot()), RT.mapUniqueKeys(app__init.commandKeyword, "get", app__init.shortKeyword, "g", app__init.descriptionKeyword, "Generate one TOTP for a configured app", app__init.examplesKeyword, app__init.getExamples, app__init.optsKeyword, app__init.getOpts, app__init.runsKeyword, app__init.cmdGetMultiVar.getRawRoot()), RT.mapUniqueKeys(app__init.commandKeyword, "config", app__init.shortKeyword, "c", app__init.descriptionKeyword, "Manage configuration", app__init.examplesKeyword, app__init.configExamples, app__init.optsKeyword, app__init.configOpts, app__init.runsKeyword, app__init.cmdConfigVar.getRawRoot()), RT.mapUniqueKeys(app__init.commandKeyword, "list", app__init.shortKeyword, "l", app__init.descriptionKeyword, "List existing apps", app__init.examplesKeyword, app__init.listExamples, app__init.optsKeyword, app__init.listOpts, app__init.runsKeyword, app__init.cmdListVar.getRawRoot()), RT.mapUniqueKeys(app__init.commandKeyword, "add", app__init.shortKeyword, "a", app__init.descriptionKeyword, "Add a new application with an unique name", app__init.examplesKeyword, app__init.addExamples, app__init.optsKeyword, app__init.addOpts, app__init.runsKeyword, app__init.cmdAddVar.getRawRoot()), RT.mapUniqueKeys(app__init.commandKeyword, "import", app__init.shortKeyword, "i", app__init.descriptionKeyword, "Import a TOTP config from a URL", app__init.examplesKeyword, app__init.importExamples, app__init.optsKeyword, app__init.importOpts, app__init.runsKeyword, app__init.cmdImportVar.getRawRoot()), RT.mapUniqueKeys(app__init.commandKeyword, "delete", app__init.shortKeyword, "d", app__init.descriptionKeyword, "Removes an existing application by it's unique name", app__init.examplesKeyword, app__init.deleteExamples, app__init.optsKeyword, app__init.deleteOpts, app__init.runsKeyword, app__init.cmdDeleteVar.getRawRoot()))));
            app__init.mainVar.setMeta((IPersistentMap) app__init.mainMeta);
            // -main is bound last, after every var it can reach has a root.
            app__init.mainVar.bindRoot(new app$_main());
        } catch (Throwable thrown) {
            // Passes any throwable up through the static initializer unchanged instead of wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, and the declared throws T lets
        // checked exceptions leave without a throws clause on callers. The method never returns;
        // its RuntimeException return type only lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }

    static {
        // Both constant builders must run before load, since load dereferences the vars, keywords
        // and tables they store.
        initConstants0();
        initConstants1();
        // Pushes thread bindings for the current namespace and the compiler's class loader, taken
        // from the loader of this class, so load can switch namespaces.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("totp.app__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the frame in finally so the pushed bindings are removed whether load completes
            // or throws.
            Var.popThreadBindings();
        }
    }
}
