package app.action.coroutines;

import androidx.lifecycle.d1_2;

/**
 * Supplies a view model store from owner. Every kind, including values above 16, takes a branch
 * with identical code.
 */
public final class ViewModelStoreProvider extends td.i_2 implements sd.a_2 {
    public final int kind;
    public final gd.f_2 owner;

    public ViewModelStoreProvider(gd.f_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final d1_2 viewModelStore() {
        int kind = this.kind;
        gd.f_2 owner = this.owner;
        switch (kind) {
            case 0:
                return com.bumptech.glide.d_2.p(owner).g();
            case 1:
                return com.bumptech.glide.d_2.p(owner).g();
            case 2:
                return com.bumptech.glide.d_2.p(owner).g();
            case 3:
                return com.bumptech.glide.d_2.p(owner).g();
            case 4:
                return com.bumptech.glide.d_2.p(owner).g();
            case 5:
                return com.bumptech.glide.d_2.p(owner).g();
            case 6:
                return com.bumptech.glide.d_2.p(owner).g();
            case 7:
                return com.bumptech.glide.d_2.p(owner).g();
            case 8:
                return com.bumptech.glide.d_2.p(owner).g();
            case 9:
                return com.bumptech.glide.d_2.p(owner).g();
            case 10:
                return com.bumptech.glide.d_2.p(owner).g();
            case 11:
                return com.bumptech.glide.d_2.p(owner).g();
            case 12:
                return com.bumptech.glide.d_2.p(owner).g();
            case 13:
                return com.bumptech.glide.d_2.p(owner).g();
            case 14:
                return com.bumptech.glide.d_2.p(owner).g();
            case 15:
                return com.bumptech.glide.d_2.p(owner).g();
            case 16:
                return com.bumptech.glide.d_2.p(owner).g();
            default:
                return com.bumptech.glide.d_2.p(owner).g();
        }
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelStore();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelStore();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelStore();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelStore();
            case 9:
                return viewModelStore();
            case 10:
                return viewModelStore();
            case 11:
                return viewModelStore();
            case 12:
                return viewModelStore();
            case 13:
                return viewModelStore();
            case 14:
                return viewModelStore();
            case 15:
                return viewModelStore();
            case 16:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
