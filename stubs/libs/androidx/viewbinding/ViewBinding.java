// Stand-in for androidx.viewbinding (not served): the one interface that the checked-in *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
