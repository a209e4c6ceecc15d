package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small view helpers shared by the list adapters and screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Inflates a list row into parent without attaching it (the adapter's view holders do that). */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Gives the list its adapter and layout manager. Without a layout manager a linear one is used,
     * running across the screen when horizontal is true and down it otherwise.
     */
    public static void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, boolean horizontal,
            RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                    horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Converts dp to whole pixels with the view's display density. */
    public static int dpToPx(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
