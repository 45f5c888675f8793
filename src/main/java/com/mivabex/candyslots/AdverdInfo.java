/*
 * Holds four public, non-final static string identifiers named after LeadBold ad types.
 */
package com.mivabex.candyslots;

public class AdverdInfo {
    public static String LeadBold_Interstitial = "344362524";
    public static String LeadBold_FloadtingBubble = "532983182";
    public static String LeadBold_Engagement = "598490315";
    public static String LeadBold_Audio = "845189031";
}
