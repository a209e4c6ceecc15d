/*
 * Keeps the ids of work specs that need one constraint and tells a WorkConstraintsTracker when
 * those specs become met or unmet. updateWorkSpecs refills the id list and then subscribes this
 * controller to, or unsubscribes it from, a shared ConstraintTracker. The first subscriber starts
 * tracking, and the removal of the last one stops it. The tracker then calls onConstraintChanged,
 * which stores the state and reports it. Nothing is reported until the listener field is set and
 * at least one id matches.
 */
package app.constraints;

import java.util.ArrayList;
import java.util.Collection;

import model.WorkSpec;
import trackers.ConstraintTracker;
import work.Logger;
import workconstraints.ConstraintStateListener;
import workconstraints.WorkConstraintsCallback;
import workconstraints.WorkConstraintsTracker;

public abstract class ConstraintController<T> implements ConstraintStateListener<T> {
    /**
     * Holds String ids of work specs. It is rebuilt from scratch on every updateWorkSpecs call, so
     * ids that no longer match drop out.
     */
    public final ArrayList matchingWorkIds = new ArrayList<>();
    /**
     * Stays null until the tracker first reports a state. notifyListener treats null as unmet.
     */
    public T state;
    public ConstraintTracker<T> tracker;
    /**
     * notifyListener casts this to WorkConstraintsTracker, so any other implementation would throw
     * ClassCastException.
     */
    public ConstraintListener listener;

    public interface ConstraintListener {
    }

    public ConstraintController(ConstraintTracker<T> constraintTracker) {
        this.tracker = constraintTracker;
    }

    // Collects the ids of matching work specs and registers with or unregisters from the tracker.
    public final void updateWorkSpecs(Collection workSpecs) {
        this.matchingWorkIds.clear();
        for (WorkSpec workSpec : (Collection<WorkSpec>) workSpecs) {
            if (matchesConstraint(workSpec)) {
                this.matchingWorkIds.add(workSpec.id);
            }
        }
        if (this.matchingWorkIds.isEmpty()) {
            ConstraintTracker<T> constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // remove reports false if this controller was never subscribed, and then tracking
                // is left as it is. Tracking stops only when the set of subscribers becomes empty.
                if (constraintTracker.listeners.remove(this) && constraintTracker.listeners.isEmpty()) {
                    constraintTracker.stopTracking();
                }
            }
        } else {
            ConstraintTracker<T> constraintTracker2 = this.tracker;
            synchronized (constraintTracker2.lock) {
                if (constraintTracker2.listeners.add(this)) {
                    // The first subscriber reads the initial state and starts the tracker. Later
                    // subscribers reuse currentState.
                    if (constraintTracker2.listeners.size() == 1) {
                        constraintTracker2.currentState = constraintTracker2.getInitialState();
                        Logger c = Logger.get();
                        c.debug(ConstraintTracker.TAG, String.format("%s: initial state = %s",
                                constraintTracker2.getClass().getSimpleName(), constraintTracker2.currentState));
                        constraintTracker2.startTracking();
                    }
                    // Pushes the current state at once, so a newly subscribed controller has state
                    // without waiting for a change.
                    onConstraintChanged(constraintTracker2.currentState);
                }
            }
        }
        // This always runs. When no id matched, notifyListener returns at once, so unsubscribing
        // sends no report.
        notifyListener(this.listener, this.state);
    }

    @Override
    public final void onConstraintChanged(T newState) {
        this.state = newState;
        notifyListener(this.listener, newState);
    }

    public final void notifyListener(ConstraintListener listener, T state) {
        if (this.matchingWorkIds.isEmpty() || listener == null) {
            return;
        }
        // An invalid state marks every matching id as not met, with no check for each id.
        if (state == null || isStateInvalid(state)) {
            WorkConstraintsTracker callback = (WorkConstraintsTracker) listener;
            synchronized (callback.lock) {
                WorkConstraintsCallback workConstraintsCallback = callback.constraintsCallback;
                if (workConstraintsCallback != null) {
                    workConstraintsCallback.onConstraintsNotMet(this.matchingWorkIds);
                }
            }
            return;
        }

        ArrayList workIds = this.matchingWorkIds;
        WorkConstraintsTracker callback = (WorkConstraintsTracker) listener;
        synchronized (callback.lock) {
            ArrayList<String> arrayList = new ArrayList<String>();
            for (String str : (ArrayList<String>) workIds) {
                // Only ids that the tracker's areAllConstraintsMet accepts are passed on. For
                // example, if the matching ids are [a, b] and only a is accepted, the callback
                // gets onConstraintsMet([a]).
                if (callback.areAllConstraintsMet(str)) {
                    Logger c2 = Logger.get();
                    String tag = WorkConstraintsTracker.TAG;
                    c2.debug(tag, String.format("Constraints met for %s", str));
                    arrayList.add(str);
                }
            }
            WorkConstraintsCallback workConstraintsCallback2 = callback.constraintsCallback;
            if (workConstraintsCallback2 != null) {
                workConstraintsCallback2.onConstraintsMet(arrayList);
            }

        }
    }

    /**
     * Returns true when the state means the constraint fails. It is never called with null.
     */
    public abstract boolean isStateInvalid(T t);

    public abstract boolean matchesConstraint(WorkSpec workSpec);

}
