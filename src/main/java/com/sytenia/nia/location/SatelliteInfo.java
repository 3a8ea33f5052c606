package com.sytenia.nia.location;

/**
 * One satellite of a GNSS status report. Native code reads the fields by name.
 */
public class SatelliteInfo {
    /**
     * Native code reads these fields by name, so renaming or retyping one breaks it.
     */
    public final int svid;
    public final float cn0DbHz;
    public final boolean usedInFix;

    public SatelliteInfo(int svid, float cn0DbHz, boolean usedInFix) {
        this.svid = svid;
        this.cn0DbHz = cn0DbHz;
        this.usedInFix = usedInFix;
    }
}
