package app.edit.ui;

public final class EditProductFragment$OwnerProducer extends ta.k_2 implements sa.a_2 {
    public final EditProductFragment fragment;

    public EditProductFragment$OwnerProducer(EditProductFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Shared by the store and factory producers so both resolve the same owner.
     */
    @Override
    public final Object d() {
        return fragment.a0();
    }
}
