/*
 * Detaches the click listeners that ShareAppDialog$$ViewBinder set on the dialog's seven views.
 * unbind may run once only, and a second call throws IllegalStateException.
 */
package com.elnevik.features.setting.activity;

import android.view.View;

import butterknife.Unbinder;

public class ShareAppDialogUnbinder<T extends ShareAppDialog>
  implements Unbinder
{
  private T target;
  View copyLinkView;
  View wechatView;
  View wechatMomentsView;
  View weiboView;
  View qqView;
  View qzoneView;
  View cancelView;

  protected ShareAppDialogUnbinder(T target)
  {
    this.target = target;
  }

  @Override
  public final void unbind()
  {
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    clearFields(this.target);
    this.target = null;
  }

  /**
   * Only listeners are removed, since the dialog has no bound fields. Each view must have been
   * stored by the binder first, or this throws.
   */
  protected void clearFields(T dialog)
  {
    this.copyLinkView.setOnClickListener(null);
    this.wechatView.setOnClickListener(null);
    this.wechatMomentsView.setOnClickListener(null);
    this.weiboView.setOnClickListener(null);
    this.qqView.setOnClickListener(null);
    this.qzoneView.setOnClickListener(null);
    this.cancelView.setOnClickListener(null);
  }
}
