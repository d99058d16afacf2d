package evlerix;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Factory class for evlerix MCR instances.
 */
public class EvlerixMCRFactory
{
    /** Component's uuid */
    private static final String sComponentId = "detectbrainh_2262B5706E26A2F02ECC14039F4342D4";

    /** Component name */
    private static final String sComponentName = "evlerix";

    /**  Default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(EvlerixMCRFactory.class)
        );
    
    
    /**
     * The private constructor means this class is only used through its static factory methods.
     */
    private EvlerixMCRFactory()
    {
        // Never called.
    }

    /**
     *  Create a new MCR instance.
     * 
     *  @param componentOptions Options specific to this component
     *  @return An instance of the component
     *  @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // A null componentOptions throws NullPointerException here.
        if (null == componentOptions.getCtfSource()) {
            // Works on a new options object, so setCtfSource does not change the caller's options.
            // Only a missing source is replaced with the default class-loader source; the extract
            // location stays as given.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            EvlerixMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{9,3,0}
        );
    }
    
    /**
     *  Create a new MCR instance.
     *
     *  @return An instance of the component
     *  @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already carry a CTF source, so the fallback in the other overload is
        // never taken here.
        return newInstance(sDefaultComponentOptions);
    }
}
