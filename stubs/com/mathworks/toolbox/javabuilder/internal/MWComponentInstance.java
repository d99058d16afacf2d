/* Stand-in for the MATLAB Runtime's Java API (see README). */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * A component instance, which runs its functions on one MCR.
 *
 * @param <T> The component's class.
 */
public class MWComponentInstance<T> implements Disposable
{
    /** The MCR that runs this component's functions. */
    protected final MWMCR fMCR;

    /** @param mcr The MCR that runs this component's functions. */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes the MCR. */
    public void dispose()
    {
        fMCR.dispose();
    }
}
