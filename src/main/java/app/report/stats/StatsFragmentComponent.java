package app.report.stats;

/**
 * The object returned by generatedComponent() is cast to this type before injection.
 */
public interface StatsFragmentComponent {
	void injectStatsFragment();
}
