;; Stands in for cli-matic, which no registry reachable here serves. It holds run-cmd alone, for
;; the config map that totp.app hands it, and parses the options through clojure.tools.cli.
(ns cli-matic.core
  (:require [clojure.string :as str]
            [clojure.tools.cli :as cli]))

(defn- fail [& words]
  (throw (ex-info (str/join " " words) {})))

(defn- usage [{:keys [app commands]}]
  (println "Usage:" (:command app) "COMMAND [OPTIONS] [ARGUMENTS]")
  (run! println (:description app))
  (println "Version:" (:version app))
  (println "Commands:")
  (doseq [{:keys [command short description]} commands]
    (println (format "  %-9s %-2s %s" command (or short "") description))))

(defn- command-help [app {:keys [command description opts examples]}]
  (println (str (:command app) " " command ": " description))
  (println "Options:")
  (doseq [{:keys [option short as default]} opts]
    (println (format "  %-26s %s%s"
                     (str (when (string? short) (str "-" short ", ")) "--" option
                          (when (number? short) (str ", argument " short)))
                     as
                     (case default nil "" :present " (required)" (str " (default: " default ")")))))
  (println "Examples:")
  (run! println examples))

(defn- spec
  "The clojure.tools.cli spec of an option. A :with-flag is a boolean that --no-NAME turns off."
  [{:keys [option short as type]}]
  [(when (string? short) (str "-" short))
   (if (= type :with-flag) (str "--[no-]" option) (str "--" option " VALUE"))
   as
   :id (keyword option)])

(defn- coerce [{:keys [option type]} value]
  (cond
    (= type :int) (or (parse-long value) (fail (str "--" option) "takes a whole number, not" value))
    (set? type) (let [value (if (keyword? (first type)) (keyword value) value)]
                  (if (type value)
                    value
                    (fail (str "--" option) "takes one of" (str/join ", " (sort (map name type)))
                          "not" (name value))))
    :else value))

(defn- values
  "The map that :runs gets: a keyword per option and :_arguments, all positional arguments."
  [opts {:keys [options arguments errors]}]
  (when (seq errors)
    (fail (str/join "\n" errors)))
  (into {:_arguments (vec arguments)}
        (for [{:keys [option short default] :as opt} opts
              :let [value (get options (keyword option) (when (number? short) (get arguments short)))]]
          [(keyword option) (cond (some? value) (coerce opt value)
                                  (= default :present) (fail (str "Missing --" option))
                                  :else default)])))

(defn run-cmd
  "Runs the command of config that args name, then exits with what it returned when that is a
  number, else 0."
  [args {:keys [app commands] :as config}]
  (let [[name & more] args
        {:keys [opts runs] :as command} (first (filter #(some #{name} [(:command %) (:short %)]) commands))
        parsed (try
                 (cond
                   (contains? #{nil "--help" "-?"} name) (usage config)
                   (= "--version" name) (println (:command app) (:version app))
                   (nil? command) (fail "Unknown command:" name)
                   (some #{"--help" "-?"} more) (command-help app command)
                   :else (values opts (cli/parse-opts more (map spec opts))))
                 (catch clojure.lang.ExceptionInfo e
                   (binding [*out* *err*]
                     (println (ex-message e)))
                   1))
        code (if (map? parsed) (runs parsed) parsed)]
    (flush)
    (System/exit (if (number? code) (int code) 0))))
