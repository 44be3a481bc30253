// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): only the members this app calls.
package me.yokeyword.fragmentation;

/**
 * Marks a fragment that SupportActivity can load, find, show and hide.
 */
public interface ISupportFragment {
}
