/* Stand-in for the MATLAB Runtime's Java API (see README). */
package com.mathworks.toolbox.javabuilder;

/** Where a component's M-files come from and where they are run. */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /**
     * @param extractLocation The folder that the M-files are run from.
     * @param ctfSource Where the M-files come from, or null.
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /** @param options The options to copy. */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** @return Where the M-files come from, or null. */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /** @param ctfSource Where the M-files come from. */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }

    /** @return The folder that the M-files are run from. */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
