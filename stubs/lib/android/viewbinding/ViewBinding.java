// Stand-in for the view binding runtime interface (its artifact is not served): the data binding
// runtime's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

/**
 * A binding object over an inflated layout.
 */
public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    View getRoot();
}
