package evlerix;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MATLAB Compiler-generated Java class wrapper.
 */
public class BrainHemorrhageExtraction extends MWComponentInstance<BrainHemorrhageExtraction>
{

    /**
     * Declares the ExtractFeature signature used by main and all three ExtractFeature overloads:
     * at most one input, at most two outputs, and no varargin or varargout.
     */
    private static final MWFunctionSignature sExtractFeatureSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "ExtractFeature",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);

    /**
     * The set of all instances of this class that have been constructed but not yet disposed.
     */
    private static final Set<Disposable> sInstances =
    	new HashSet<Disposable>();

    /**
     * Constructs a new instance of the <code>BrainHemorrhageExtraction</code> class.
     */
    private BrainHemorrhageExtraction(MWMCR mcr) throws MWException
    {
        super(mcr);

        // Add to the set of all created objects
        synchronized (BrainHemorrhageExtraction.class) {
          // Registered only after super(mcr) returns, so an instance whose construction threw is
          // never tracked. The class lock is the same one used by dispose and disposeAllInstances.
          sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>BrainHemorrhageExtraction</code> class using the 
     * default component options.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public BrainHemorrhageExtraction() throws MWException
    {
        // Uses the factory's default options, which extract the CTF to the cache and read it
        // through this class's class loader.
        this(EvlerixMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the <code>BrainHemorrhageExtraction</code> class, specifying 
     * the component location.
     *
     * @param pathToComponent Path used both as the CTF extract location and the CTF directory source.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public BrainHemorrhageExtraction(String pathToComponent) throws MWException
    {
        // The same path serves as both the CTF extract location and the CTF directory source.
        this(EvlerixMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

    /**
     * Constructs a new instance of the <code>BrainHemorrhageExtraction</code> class, specifying 
     * the <code>MWComponentOptions</code> instance.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public BrainHemorrhageExtraction(MWComponentOptions componentOptions) throws MWException
    {
        this(EvlerixMCRFactory.newInstance(componentOptions));
    }


    /** 
     * This method frees native resources associated with this object.
     */
    public void dispose()
    {
        try {
            // The finally block removes this instance from sInstances even when the native dispose
            // throws.
            super.dispose();
        } finally {
            synchronized (BrainHemorrhageExtraction.class) {
                sInstances.remove(this);
            }
        }
    }

    /** 
     * Runs the ExtractFeature function as a standalone program with the given arguments.
     */
    public static void main(String args[])
    {
        try {
			MWMCR mcr = EvlerixMCRFactory.newInstance();
            // The command-line args are passed to ExtractFeature under its signature.
            mcr.runMain(sExtractFeatureSignature, args);
			mcr.dispose();
		} catch(Throwable t) {
            t.printStackTrace();
        }
    }

    /** 
     * This method frees native resources associated with every object of this class.
     */
    public static void disposeAllInstances()
    {
        // The lock is held across the whole loop and clear, so no other thread can add or remove
        // an instance while the set is being emptied. The loop runs over a copy, since each
        // dispose removes its instance from the set.
        synchronized(BrainHemorrhageExtraction.class) {
            for (Disposable instance : sInstances.toArray(new Disposable[0])) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the List-based interface to the ExtractFeature method.
     * 
     *
     * @param lhs List that receives the outputs of the method.
     * @param rhs The inputs to the ExtractFeature method.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void ExtractFeature(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sExtractFeatureSignature);
    }

    /**
     * Provides the array-based interface to the ExtractFeature method.
     * 
     *
     * @param lhs Array that receives the outputs of the method.
     * @param rhs The inputs to the ExtractFeature method.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void ExtractFeature(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns a list backed by the array, so outputs written into the list land
        // in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sExtractFeatureSignature);
    }

    /**
     * Provides the standard Object-based interface to the ExtractFeature method.
     * 
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the ExtractFeature method.
     * @return Array of length <code>nargout</code> holding the outputs of the method.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] ExtractFeature(int nargout, Object... rhs) throws MWException
    {
        // The array length sets how many outputs are requested. A negative nargout throws
        // NegativeArraySizeException before any call is made.
        Object[] lhs = new Object[nargout];
        // The list view writes through to lhs, which is why lhs itself is returned.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sExtractFeatureSignature), sExtractFeatureSignature);
        return lhs;
    }
}
