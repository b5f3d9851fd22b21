package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder;

/**
 * Forwards every swipe-state call to a DelegateSwipableItemViewHolder built on the same item view,
 * so subclasses only have to supply k().
 */
public abstract class BaseSwipeViewHolder extends BaseViewHolder implements SwipeableItemViewHolder {
    DelegateSwipableItemViewHolder delegate;

    public BaseSwipeViewHolder(View view) {
        super(view);
        delegate = new DelegateSwipableItemViewHolder(view);
    }

    @Override
    public void a(int i) {
        delegate.a(i);
    }

    @Override
    public int a() {
        return delegate.a();
    }

    @Override
    public void b(int i) {
        delegate.b(i);
    }

    @Override
    public int b() {
        return delegate.b();
    }

    @Override
    public void c(int i) {
        delegate.c(i);
    }

    @Override
    public int c() {
        return delegate.c();
    }

    @Override
    public void a(boolean b) {
        delegate.a(b);
    }

    @Override
    public boolean d() {
        return delegate.d();
    }

    @Override
    public void a(float v) {
        delegate.a(v);
    }

    @Override
    public float e() {
        return delegate.e();
    }

    @Override
    public void b(float v) {
        delegate.b(v);
    }

    @Override
    public float f() {
        return delegate.f();
    }

    /**
     * This setter has no interface counterpart. The adapters pass it the negated action width.
     */
    public void setLeftSlideAmount(float v) {
        delegate.c(v);
    }

    @Override
    public float g() {
        return delegate.g();
    }

    @Override
    public float h() {
        return delegate.h();
    }

    /**
     * The adapters always pass 0f here.
     */
    public void setRightSlideAmount(float v) {
        delegate.d(v);
    }

    @Override
    public float i() {
        return delegate.i();
    }

    @Override
    public float j() {
        return delegate.j();
    }

    @Override
    public void a(float v, float v1, boolean b) {
        delegate.a(v, v1, b);
    }
}
