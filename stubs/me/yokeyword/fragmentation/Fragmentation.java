// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): only the members this app calls.
package me.yokeyword.fragmentation;

/**
 * Global setup entry. The stand-in has no debug stack view, so the settings have no effect.
 */
public class Fragmentation {

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * Collects the global options; install() applies them (nothing to apply here).
     */
    public static class FragmentationBuilder {

        /**
         * Mode of the debug stack view (not shown by this stand-in).
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        /**
         * Debug switch (no debug output in this stand-in).
         */
        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public void install() {
        }
    }
}
