package com.zzhoujay.richtext;

/*
 * Stand-in for zzhoujay's RichText (com.zzhoujay.richtext, not served by any registry in the form
 * the app calls): RichText.from(html).error(res).into(textView) renders the HTML
 * into the TextView with android.text.Html, links clickable. An <img> whose src is a local file
 * (a path or file:// URL) is shown from that file; any other image is not fetched and shows the
 * error drawable (or nothing without one).
 */

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;
    private int error;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText error(int drawableRes) {
        error = drawableRes;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        Html.ImageGetter images = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                Drawable d = null;
                if (src != null && (src.startsWith("/") || src.startsWith("file://"))) {
                    d = Drawable.createFromPath(src.startsWith("file://") ? src.substring(7) : src);
                }
                if (d == null && error != 0) {
                    d = ContextCompat.getDrawable(textView.getContext(), error);
                }
                if (d != null) {
                    d.setBounds(0, 0, Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()));
                }
                return d;
            }
        };
        textView.setText(source == null ? "" : Html.fromHtml(source, images, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
