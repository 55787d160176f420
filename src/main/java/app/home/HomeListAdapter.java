/*
 * Displays a RecyclerView list in which one adapter instance shows a single row kind, fixed by the
 * viewType passed at construction; the itemViewType that RecyclerView supplies is not consulted.
 * Items reach getItem() through ListAdapter's submitted list and are compared by an
 * ItemDiffCallback chosen from that same viewType in the constructor. onCreateViewHolder()
 * inflates the row layout, verifies each required child view and wraps the result in a
 * kind-specific holder. onBindViewHolder() casts that holder and the current item back to the
 * matching classes, then fills text, accent colors, progress rings, Glide thumbnails and click
 * handlers. Each click handler is a new MultiClickListener that receives this adapter and the
 * bound item.
 */
package app.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sponge.app.R;

import cleanmode.AlbumListItem;
import cleanmode.AlbumViewHolder;
import cleanmode.MonthListItem;
import cleanmode.MonthViewHolder;
import app.db.ReviewConverterHolder;
import app.imagelist.ItemDiffCallback;
import app.sessions.SessionSummary;
import app.sessions.SessionViewHolder;
import app.ui.binding.LoadingCardBinding;
import app.ui.count.MultiClickListener;
import databinding.ResetPasswordBinding;
import session.SessionType;
import completed.CompletedSessionItem;
import completed.CompletedSessionViewHolder;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import util.CoroutineResultUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Every row in one adapter is the same kind, chosen by the constructor's viewType. The kinds are 0
 * in-progress summaries, 1 albums, 2 months, 3 completed sessions, and any other value session
 * summaries. onBindViewHolder() and onCreateViewHolder() switch on the same value, so their cases must stay paired.
 */
public final class HomeListAdapter extends ListAdapter {
    public Function1 listener;
    /**
     * Read by both switches on every create and bind call. Because it is final, the holder class
     * built in onCreateViewHolder() and the cast in onBindViewHolder() cannot go out of step for
     * the life of the adapter.
     */
    public final int viewType;

    /**
     * Worked mapping for the diff callback argument: viewType 1 gives 3, 2 gives 4, 3 gives 5, 4
     * gives 6, and 0 or any other value gives 2. A viewType of 4 therefore shares the default row
     * layout and binding, yet still gets its own diff variant.
     */
    public HomeListAdapter(int viewType) {
        // Each list kind uses its own diff callback variant.
        super(new ItemDiffCallback(viewType != 1 ? viewType != 2 ? viewType != 3 ? viewType != 4 ? 2 : 6 : 5 : 4 : 3));
        this.viewType = viewType;
    }

    /** The in-progress list of the home screen (kind 0), as HomeFragment builds it. */
    public HomeListAdapter() {
        // Passing 0 selects SummaryViewHolder rows, InProgressListItem items and diff callback
        // argument 2.
        this(0);
    }

    /**
     * Concatenates the two counts with a slash and no locale grouping, so 12 reviewed out of 1500
     * reads "12/1500". The album and month rows both call it with the reviewed count first.
     */
    public final String formatFraction(long done, long total) {
        switch (this.viewType) {
            case 1:
                return done + "/" + total;
            default:
                return done + "/" + total;
        }
    }

    /**
     * Binds row position. Each cast assumes the holder came from onCreateViewHolder() with this adapter's viewType; a
     * holder of any other type throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // The item cast assumes the submitted list holds only InProgressListItem objects;
                // any other element type throws ClassCastException here, just as a wrong holder
                // would.
                SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
                InProgressListItem inProgressListItem = (InProgressListItem) getItem(position);
                SessionType sessionType = inProgressListItem.cleaningType;
                ReviewConverterHolder reviewConverterHolder = summaryViewHolder.binding;
                Context context = reviewConverterHolder.getRoot().getContext();
                // One color resolved from the item's type feeds the card background, the indicator
                // color and the icon tint set below, so the three stay in step for every session
                // type. The click listener is rebuilt on each bind, so a recycled card always acts
                // on the item now at this position.
                int typeColor = CoroutineResultUtils.resolveTypeColor(sessionType, context);
                ((TextView) reviewConverterHolder.titleText).setText(inProgressListItem.middleTitle);
                ((TextView) reviewConverterHolder.subtitleText).setText(CoroutineResultUtils.formatTimestamp(inProgressListItem.updatedAt));
                ((CircularProgressIndicator) reviewConverterHolder.progressIndicator).setProgressCompat((int) inProgressListItem.progressPercent, false);
                ((MaterialCardView) reviewConverterHolder.cardView).setCardBackgroundColor(typeColor);
                ((CircularProgressIndicator) reviewConverterHolder.progressIndicator).setIndicatorColor(typeColor);
                ((ImageView) reviewConverterHolder.iconImage).setImageTintList(ColorStateList.valueOf(typeColor));
                ((MaterialCardView) reviewConverterHolder.clickableCard).setOnClickListener(new MultiClickListener(7, this, inProgressListItem));
                return;
            case 1:
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
                AlbumListItem albumListItem = (AlbumListItem) getItem(position);
                LoadingCardBinding loadingCardBinding = albumViewHolder.binding;
                loadingCardBinding.titleText.setText(albumListItem.bucketName);
                // Strike through fully reviewed albums.
                if (albumListItem.totalImagesCount <= albumListItem.reviewedImagesCount) {
                    // The test is <= rather than ==, so a reviewed count above the total still
                    // counts as finished, and an album with zero images and zero reviewed is
                    // struck through too. OR-ing the flag leaves the TextView's other paint flags
                    // untouched.
                    loadingCardBinding.titleText.setPaintFlags(loadingCardBinding.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // The flag is cleared in this branch as well because recycled
                    // holders keep their old paint flags. Without it, a row that was struck before
                    // would stay struck.
                    loadingCardBinding.titleText.setPaintFlags(loadingCardBinding.titleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Album rows show the fraction in subtitleText with the reviewed count first: 10
                // reviewed of 40 images gives "10/40".
                loadingCardBinding.subtitleText.setText(formatFraction(albumListItem.reviewedImagesCount, albumListItem.totalImagesCount));
                // Glide.with(View) scopes the request to the lifecycle that hosts iconCard, and
                // into() on iconView cancels any earlier request for that ImageView. A recycled
                // row therefore never ends up with the previous item's thumbnail arriving late.
                Glide.with(loadingCardBinding.iconCard).load(albumListItem.thumbnail).into(loadingCardBinding.iconView);
                // Casting to float first keeps the fraction: 10 of 40 gives 0.25 * 100 = 25,
                // whereas integer division would give 0 for every partly reviewed album. With both
                // counts 0 the float quotient is NaN, which the int cast turns into 0.
                int reviewProgress2 = (int) ((float) albumListItem.reviewedImagesCount / albumListItem.totalImagesCount * 100);
                CircularProgressIndicator progressView = loadingCardBinding.progressIndicator;
                progressView.setProgress(reviewProgress2);
                progressView.invalidate();
                View actionCard = loadingCardBinding.actionCard;
                // The action card is shown only when ongoingSessionId is non-null. Both branches
                // assign visibility because a recycled holder would otherwise keep whatever the
                // row it last showed had set.
                if (albumListItem.ongoingSessionId != null) {
                    actionCard.setVisibility(View.VISIBLE);
                } else {
                    actionCard.setVisibility(View.GONE);
                }
                // As in the other cases, a fresh listener captures this adapter and the current
                // item. Only the leading argument differs by row kind: 7, 9, 10, 11 and 12 across
                // the five cases.
                loadingCardBinding.container.setOnClickListener(new MultiClickListener(9, this, albumListItem));
                return;
            case 2:
                MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
                MonthListItem monthListItem = (MonthListItem) getItem(position);
                LoadingCardBinding loadingCardBinding2 = monthViewHolder.binding;
                TextView textView = loadingCardBinding2.subtitleText;
                // month goes straight into Calendar.MONTH, which counts from 0, so 0 is January
                // and 11 is December.
                int month = monthListItem.month;
                // Pattern "MMMM" gives the full month name in the device's default locale. With an
                // English locale, a month of 1 prints "February" followed by a space and the
                // item's year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                // Day 1 must be set because the Calendar starts at the current date. On the 31st,
                // a month of 1 would otherwise resolve to 31 February, which the lenient Calendar
                // rolls over into March, and the row would name the wrong month.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, month);
                textView.setText(simpleDateFormat.format(calendar.getTime()) + " " + monthListItem.year);
                // Strike through fully reviewed months.
                if (monthListItem.totalImagesCount <= monthListItem.reviewedImagesCount) {
                    loadingCardBinding2.subtitleText.setPaintFlags(loadingCardBinding2.subtitleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    loadingCardBinding2.subtitleText.setPaintFlags(loadingCardBinding2.subtitleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Month rows reverse the album use of the two texts: the month name went into
                // subtitleText above, and the reviewed/total fraction goes into titleText.
                loadingCardBinding2.titleText.setText(formatFraction(monthListItem.reviewedImagesCount, monthListItem.totalImagesCount));
                Glide.with(loadingCardBinding2.iconCard).load(monthListItem.thumbnail).into(loadingCardBinding2.iconView);
                // Same float-first percentage as the album row, e.g. 3 of 12 images reviewed gives
                // 25.
                int reviewProgress3 = (int) ((float) monthListItem.reviewedImagesCount / monthListItem.totalImagesCount * 100);
                CircularProgressIndicator progressView2 = loadingCardBinding2.progressIndicator;
                progressView2.setProgress(reviewProgress3);
                progressView2.invalidate();
                View actionCard2 = loadingCardBinding2.actionCard;
                if (monthListItem.ongoingSessionId != null) {
                    actionCard2.setVisibility(View.VISIBLE);
                } else {
                    actionCard2.setVisibility(View.GONE);
                }
                loadingCardBinding2.container.setOnClickListener(new MultiClickListener(10, this, monthListItem));
                return;
            case 3:
                CompletedSessionViewHolder completedSessionViewHolder = (CompletedSessionViewHolder) holder;
                CompletedSessionItem completedSession = (CompletedSessionItem) getItem(position);
                ResetPasswordBinding resetPasswordBinding = completedSessionViewHolder.binding;
                ((TextView) resetPasswordBinding.titleText).setText(completedSession.title);
                ((TextView) resetPasswordBinding.subtitleText).setText(CoroutineResultUtils.formatTimestamp(completedSession.completedAt));
                ((TextView) resetPasswordBinding.reviewedCountText).setText(String.valueOf(completedSession.reviewedCount));
                TextView textView2 = (TextView) resetPasswordBinding.spaceSavedText;
                Context context2 = textView2.getContext();
                textView2.setText(CoroutineResultUtils.formatFileSize(completedSession.spaceSaved, context2));
                ((TextView) resetPasswordBinding.deletedCountText).setText(String.valueOf(completedSession.deletedCount));
                // The icon follows SessionType's declaration order rather than its names. Ordinal
                // 0 keeps the preset ic_month, 1 gives ic_album, 2 gives ic_random, and any later
                // constant throws NoWhenBranchMatchedException. Reordering or adding constants
                // therefore changes or breaks this row.
                int ordinal = completedSession.sessionType.ordinal();
                int iconRes = R.drawable.ic_month;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        iconRes = R.drawable.ic_album;
                    } else {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        iconRes = R.drawable.ic_random;
                    }
                }
                ImageView imageView = (ImageView) resetPasswordBinding.titleIcon;
                imageView.setImageResource(iconRes);
                MaterialCardView materialCardView3 = (MaterialCardView) resetPasswordBinding.rootCard;
                Context context3 = materialCardView3.getContext();
                // The icon tint comes from the same resolveTypeColor lookup the summary rows use
                // for their cards, here with the root card's Context.
                imageView.setImageTintList(ColorStateList.valueOf(CoroutineResultUtils.resolveTypeColor(completedSession.sessionType, context3)));
                materialCardView3.setOnClickListener(new MultiClickListener(11, this, completedSession));
                return;
            default:
                // Any viewType outside 0–3 lands here, matching onCreateViewHolder()'s default case.
                SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
                // The item cast expects the submitted list to hold SessionSummary objects whenever
                // the viewType is outside 0 to 3; a different element type throws
                // ClassCastException.
                SessionSummary sessionSummary = (SessionSummary) getItem(position);
                // Unlike case 0, the color comes from the status field, and the progress ring
                // shows rating cast to int rather than a percent field. The view and color wiring
                // are otherwise identical.
                SessionType sessionType2 = sessionSummary.status;
                ReviewConverterHolder reviewConverterHolder2 = sessionViewHolder.binding;
                Context context4 = reviewConverterHolder2.getRoot().getContext();
                int typeColor2 = CoroutineResultUtils.resolveTypeColor(sessionType2, context4);
                ((TextView) reviewConverterHolder2.titleText).setText(sessionSummary.middleTitle);
                ((TextView) reviewConverterHolder2.subtitleText).setText(CoroutineResultUtils.formatTimestamp(sessionSummary.updatedAt));
                ((CircularProgressIndicator) reviewConverterHolder2.progressIndicator).setProgressCompat((int) sessionSummary.rating, false);
                ((MaterialCardView) reviewConverterHolder2.cardView).setCardBackgroundColor(typeColor2);
                ((CircularProgressIndicator) reviewConverterHolder2.progressIndicator).setIndicatorColor(typeColor2);
                ((ImageView) reviewConverterHolder2.iconImage).setImageTintList(ColorStateList.valueOf(typeColor2));
                ((MaterialCardView) reviewConverterHolder2.clickableCard).setOnClickListener(new MultiClickListener(12, this, sessionSummary));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemViewType) {
        // Only the adapter's own viewType decides the row; the itemViewType argument is never
        // read.
        int type = this.viewType;
        String missingViewMessage = "Missing required view with ID: ";
        // missingId starts as progress_indicator because in cases 1 and 2 that view is checked
        // last without updating the variable. Every earlier failed lookup overwrites it before
        // throwing, so only a missing indicator leaves the initial value to be reported.
        int missingId = R.id.progress_indicator;
        switch (type) {
            case 0:
                // Case 0 and the default share this layout but get different holder types, which
                // onBindViewHolder() casts back to.
                ReviewConverterHolder summaryBinding = ReviewConverterHolder.inflateViewHolder(LayoutInflater.from(recyclerView.getContext()), (RecyclerView) recyclerView);
                // The binding comes from ReviewConverterHolder.inflateViewHolder with the
                // RecyclerView as parent, and the default case uses the same helper.
                return new SummaryViewHolder(summaryBinding);
            case 1:
                // attachToRoot is false because RecyclerView attaches row views itself; the parent
                // is passed only so the root's layout params are generated for it.
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_list_item_album, recyclerView, false);
                // Every required child is looked up by id, and the first null throws
                // NullPointerException. Its message is the prefix plus a resource name of the form
                // package:id/album_name_text_view.
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.album_name_text_view);
                if (textView == null) {
                    missingId = R.id.album_name_text_view;
                    String name = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name));
                }
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, R.id.image_card_view);
                if (materialCardView == null) {
                    missingId = R.id.image_card_view;
                    String name2 = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name2));
                }
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.image_count_text_view);
                if (textView2 == null) {
                    missingId = R.id.image_count_text_view;
                    String name3 = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name3));
                }
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.image_view);
                if (imageView == null) {
                    missingId = R.id.image_view;
                    String name4 = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name4));
                }
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, R.id.in_progress_card_view);
                if (materialCardView2 == null) {
                    missingId = R.id.in_progress_card_view;
                    String name5 = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name5));
                }
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.next_arrow_image_view);
                if (imageView2 == null) {
                    missingId = R.id.next_arrow_image_view;
                    String name6 = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name6));
                }
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate, R.id.progress_indicator);
                if (circularProgressIndicator != null) {
                    // The inflated root itself is cast to MaterialCardView, so the layout's top
                    // element must be one; otherwise this throws ClassCastException rather than
                    // the missing-view error.
                    LoadingCardBinding loadingCardBinding = new LoadingCardBinding((MaterialCardView) viewInflate, textView, materialCardView, textView2, imageView, materialCardView2, circularProgressIndicator);
                    return new AlbumViewHolder(loadingCardBinding);
                }
                String name7 = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException(missingViewMessage.concat(name7));
            case 2:
                // The month layout's children are checked in a different order from the album
                // ones, and the found views are passed to LoadingCardBinding in that order.
                View viewInflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_list_item_month, recyclerView, false);
                MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate2, R.id.image_card_view);
                if (materialCardView3 == null) {
                    missingId = R.id.image_card_view;
                    String name8 = viewInflate2.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name8));
                }
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.image_count_text_view);
                if (textView3 == null) {
                    missingId = R.id.image_count_text_view;
                    String name9 = viewInflate2.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name9));
                }
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.image_view);
                if (imageView3 == null) {
                    missingId = R.id.image_view;
                    String name10 = viewInflate2.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name10));
                }
                MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate2, R.id.in_progress_card_view);
                if (materialCardView4 == null) {
                    missingId = R.id.in_progress_card_view;
                    String name11 = viewInflate2.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name11));
                }
                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.month_name_text_view);
                if (textView4 == null) {
                    missingId = R.id.month_name_text_view;
                    String name12 = viewInflate2.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name12));
                }
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.next_arrow_image_view);
                if (imageView4 == null) {
                    missingId = R.id.next_arrow_image_view;
                    String name13 = viewInflate2.getResources().getResourceName(missingId);
                    throw new NullPointerException(missingViewMessage.concat(name13));
                }
                CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate2, R.id.progress_indicator);
                // As in case 1, a null indicator reaches the throw below with missingId still at
                // its initial progress_indicator value.
                if (circularProgressIndicator2 != null) {
                    LoadingCardBinding loadingCardBinding2 = new LoadingCardBinding((MaterialCardView) viewInflate2, materialCardView3, textView3, imageView3, materialCardView4, textView4, circularProgressIndicator2);
                    return new MonthViewHolder(loadingCardBinding2);
                }
                String name14 = viewInflate2.getResources().getResourceName(missingId);
                throw new NullPointerException(missingViewMessage.concat(name14));
            case 3:
                View viewInflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_list_item_completed_session, recyclerView, false);
                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate3, R.id.bottom_subtitle_text_view);
                // From here on, missingId holds either the view about to be checked or the one
                // just found null. Whichever lookup fails, control falls out of the nested ifs to
                // the throw below with that view's id.
                missingId = R.id.bottom_subtitle_text_view;
                if (textView5 != null) {
                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate3, R.id.images_deleted_image_view);
                    if (imageView5 == null) {
                        missingId = R.id.images_deleted_image_view;
                    } else {
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate3, R.id.images_deleted_text_view);
                        if (textView6 == null) {
                            missingId = R.id.images_deleted_text_view;
                        } else {
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewInflate3, R.id.images_reviewed_image_view);
                            if (imageView6 == null) {
                                missingId = R.id.images_reviewed_image_view;
                            } else {
                                missingId = R.id.images_reviewed_text_view;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate3, R.id.images_reviewed_text_view);
                                if (textView7 != null) {
                                    missingId = R.id.space_saved_image_view;
                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(viewInflate3, R.id.space_saved_image_view);
                                    if (imageView7 != null) {
                                        missingId = R.id.space_saved_text_view;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate3, R.id.space_saved_text_view);
                                        if (textView8 != null) {
                                            missingId = R.id.title_icon_image_view;
                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(viewInflate3, R.id.title_icon_image_view);
                                            if (imageView8 != null) {
                                                missingId = R.id.title_text_view;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate3, R.id.title_text_view);
                                                if (textView9 != null) {
                                                    ResetPasswordBinding resetPasswordBinding = new ResetPasswordBinding((MaterialCardView) viewInflate3, textView5, imageView5, textView6, imageView6, textView7, imageView7, textView8, imageView8, textView9, 5);
                                                    return new CompletedSessionViewHolder(resetPasswordBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the case 3 lookups returned null; a complete layout
                // returns from the innermost branch above.
                String name15 = viewInflate3.getResources().getResourceName(missingId);
                throw new NullPointerException(missingViewMessage.concat(name15));
            default:
                // The default shares case 0's layout but is wrapped in SessionViewHolder, which
                // the default case of onBindViewHolder() expects.
                ReviewConverterHolder sessionBinding = ReviewConverterHolder.inflateViewHolder(LayoutInflater.from(recyclerView.getContext()), (RecyclerView) recyclerView);
                return new SessionViewHolder(sessionBinding);
        }
    }
}
