package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One view-binding class shared by several layouts (not an AppCompat class), told apart by type:
 * 12 fragment_invite, 13 fragment_onboarding, 15 fragment_support, and the 7-argument form for
 * fragment_pending_sessions (also handed to the filter-chip dialog). The fields c to h are the
 * slots the screens read; which view sits in which slot depends on the layout.
 */
public final class l3_2 {
    public final ConstraintLayout root;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final int type;

    /**
     * fragment_pending_sessions: content layout, header, in-progress list, loading shimmer, show
     * completed button, show completed text. Read as c (content), f (list), g (shimmer) and h
     * (button).
     */
    public l3_2(ConstraintLayout root, View first, View second, View third, View fourth, View fifth, View sixth) {
        this.root = root;
        this.c = first;
        this.d = second;
        this.f = third;
        this.g = fourth;
        this.h = fifth;
        this.e = sixth;
        this.type = 7;
    }

    /**
     * The six child views in the order each screen looks them up (alphabetical by id).
     * 13 onboarding: circle indicator, next arrow, next text, pager, skip text, start button; read
     * as c (indicator), d (next text), e (next arrow), f (pager), g (skip), h (start).
     * 15 support: e-mail text, header, help text, icon, "send e-mail at" text, top part; read as d
     * (e-mail text).
     * 12 invite and any other type: c to h in order; invite reads f (invite button).
     */
    public l3_2(ConstraintLayout root, View first, View second, View third, View fourth, View fifth, View sixth, int type) {
        this.root = root;
        this.type = type;
        switch (type) {
            case 13:
                this.c = first;
                this.e = second;
                this.d = third;
                this.f = fourth;
                this.g = fifth;
                this.h = sixth;
                return;
            case 15:
                this.d = first;
                this.c = second;
                this.e = third;
                this.f = fourth;
                this.g = fifth;
                this.h = sixth;
                return;
            default:
                this.c = first;
                this.d = second;
                this.e = third;
                this.f = fourth;
                this.g = fifth;
                this.h = sixth;
        }
    }

    public final ConstraintLayout k() {
        return this.root;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
