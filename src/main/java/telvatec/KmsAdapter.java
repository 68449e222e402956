/*
 * RecyclerView adapter that serves one of two page types, chosen by kind at construction. Kind 0
 * shows KmsContent items as an animation with a title, and any other kind shows
 * SpannableStringBuilder items as a section label. onCreateViewHolder inflates the layout and
 * builds the holder, onBindViewHolder fills it from items, and setItems swaps the list and reports
 * its size to an optional SizeListener.
 */
package telvatec;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.EmptyList;

import com.airbnb.lottie.LottieAnimationView;
import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.RoundedNestedScrollView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import listeners.SizeListener;

import profileui.ProfileSectionHolder;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import app.worker.ServiceHolder;

import app.tasks.DialogBinding;

import androidx.viewbinding.ViewBindings;

public final class KmsAdapter extends BaseAdapter {

    public final int kind;
    /**
     * Starts empty, so the adapter shows no pages until setItems is called.
     */
    public List<?> items = EmptyList.INSTANCE;
    public SizeListener listener;

    public KmsAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                // The holder must be the KmsViewHolder created for kind 0. The item must be a
                // non-null KmsContent, whose two resource IDs are set on the animation and text
                // views.
                KmsViewHolder kmsViewHolder = (KmsViewHolder) holder;
                Object obj = this.items.get(position);
                Intrinsics.checkNotNullParameter(obj, "content");
                ServiceHolder holder2 = kmsViewHolder.binding;
                ((LottieAnimationView) holder2.debugText).setAnimation(((KmsContent) obj).lottie);
                ((TextView) holder2.servicesMenu).setText(((KmsContent) obj).text);
                return;
            default:
                ProfileSectionHolder profileSectionHolder = (ProfileSectionHolder) holder;
                this.items.size();
                // Positions past the end are skipped. With 3 items, position 3 gives 2 >= 3, which
                // is false, so nothing is bound.
                if (this.items.size() - 1 >= position) {
                    Object obj2 = this.items.get(position);
                    Intrinsics.checkNotNullParameter(obj2, "text");
                    ((TextView) profileSectionHolder.binding.sectionLabel).setText((SpannableStringBuilder) obj2);
                    return;
                }
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kms_vp2_item, viewGroup, false);
                // i2 tracks the ID being looked up so the exception names the first missing view,
                // for example R.id.lottie if the animation view is absent.
                int i2 = R.id.lottie;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottie);
                if (lottieAnimationView != null) {
                    i2 = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (textView != null) {
                        return new KmsViewHolder(new ServiceHolder((LinearLayout) inflate, lottieAnimationView, textView, 22));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_vp_profile, viewGroup, false);
                // A layout without a section_label child fails here with a NullPointerException
                // that names that ID.
                int i3 = R.id.section_label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.section_label);
                if (textView2 != null) {
                    return new ProfileSectionHolder(new DialogBinding(28, (RoundedNestedScrollView) inflate2, textView2));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        }
    }

    public final void setItems(List list) {
        // A list equal element by element is ignored, so no listener call or redraw happens.
        if (Intrinsics.areEqual(this.items, list)) {
            return;
        }
        this.items = list;
        list.size();
        SizeListener sizeListener = this.listener;
        if (sizeListener != null) {
            sizeListener.onSizeChanged(list.size());
        }
        // Marks positions 0 to the new size minus one as changed; for example, a 3-item list marks
        // positions 0, 1 and 2.
        notifyItemRangeChanged(0, list.size(), null);
    }
}
