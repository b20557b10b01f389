// Stand-in for the AndroidX fragment pager adapter: the pages of a pager, each a fragment.
package b.j.a;

import android.view.ViewGroup;

public abstract class y {

    private final n fragments;

    public y(n fragments) {
        this.fragments = fragments;
    }

    /** The number of pages. */
    public abstract int a();

    /** The title of a page. */
    public abstract CharSequence a(int position);

    /** The fragment of a page. */
    public abstract h c(int position);

    /** Shows page position in container, in place of the page it showed. */
    public void showPage(int position, ViewGroup container) {
        container.removeAllViews();
        fragments.add(c(position), container);
    }
}
