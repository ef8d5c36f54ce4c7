/*
 * Wraps another RecyclerView adapter and forwards item count, ids, view types, holder creation,
 * binding and recycling to it, adding a one-time entry animation per position. onBindViewHolder
 * first lets the wrapped adapter bind, then either starts the animators a subclass supplies
 * through getAnimators, or resets the view when the position was already animated or animation is
 * off. Observers are registered on both this adapter and the wrapped one, so change notifications
 * raised by the wrapped adapter reach the RecyclerView directly.
 */
package com.renlavel.gps.tracker.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.ViewResetter;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnimatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclasses return the animators to run on a newly shown item view; a null array, or null
     * entries in it, are skipped.
     */
    protected abstract Animator[] getAnimators(View view);

    /**
     * Length given to every animator through setDuration, in milliseconds; the constructor sets
     * 300.
     */
    private int duration;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private LinearInterpolator interpolator;
    /**
     * Highest adapter position animated so far. It starts at -1 so position 0 animates first, and
     * it is never lowered, so scrolling back over earlier positions does not replay their
     * animations.
     */
    private int lastAnimatedPosition;
    /**
     * When false, every bind takes the reset path; changed through setAnimationEnabled.
     */
    private boolean animationEnabled;

    public AnimatingAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter) {
        // Throws if the wrapped adapter is null.
        Intrinsics.checkNotNullParameter(mAdapter, "mAdapter");
        this.adapter = mAdapter;
        this.duration = 300;
        this.interpolator = new LinearInterpolator();
        this.lastAnimatedPosition = -1;
        this.animationEnabled = true;
    }

    
    @Override
    public int getItemCount() {
        return this.adapter.getItemCount();
    }

    @Override
    public long getItemId(int p) {
        return this.adapter.getItemId(p);
    }

    
    @Override
    public int getItemViewType(int p) {
        return this.adapter.getItemViewType(p);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapter.onBindViewHolder(holder, position);
        // The position is read after the wrapped adapter binds. If it is NO_POSITION (-1), it can
        // never exceed lastAnimatedPosition, so the view is only reset.
        int adapterPosition = holder.getAdapterPosition();

        // Items already animated once are only reset, not animated again
        if (!this.animationEnabled || adapterPosition <= this.lastAnimatedPosition) {
            // Example: after positions 0, 1 and 2 were bound while scrolling down,
            // lastAnimatedPosition is 2, so binding position 1 again lands here.
            ViewResetter viewResetter = ViewResetter.INSTANCE;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            viewResetter.resetViewState(view);
        } else {
            View view2 = holder.itemView;
            // Each non-null animator is given the shared duration and started, and then given the
            // linear interpolator.
            Animator[] animArray = getAnimators(view2);
            if (animArray != null) {
                for (Animator animator : animArray) {
                    Animator scaleAni = animator;
                    if (scaleAni != null) {
                        Animator ObjAnimator = scaleAni.setDuration(this.duration);
                        if (ObjAnimator != null) {
                            ObjAnimator.start();
                        }
                    }
                    if (scaleAni != null) {
                        scaleAni.setInterpolator(this.interpolator);
                    }
                }
            }
            // Later binds of this position, or of any lower one, now take the reset path.
            this.lastAnimatedPosition = adapterPosition;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Throws if the wrapped adapter returns a null holder.
        RecyclerView.ViewHolder viewHolder = this.adapter.onCreateViewHolder(parent, viewType);
        Intrinsics.checkNotNullExpressionValue(viewHolder, "mAdapter.onCreateViewHolder(parent, viewType)");
        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }


    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.registerAdapterDataObserver(observer);
        // Registering on the wrapped adapter too lets its own notify calls reach the RecyclerView.
        this.adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.unregisterAdapterDataObserver(observer);
        // Mirrors the registration so the observer is removed from both adapters.
        this.adapter.unregisterAdapterDataObserver(observer);
    }

    /**
     * Takes effect from the next bind; animations already running are left alone.
     */
    public final void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

}
