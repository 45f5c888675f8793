/*
 * Listens for the end of a task that stops the remote display on the given service and logs the
 * outcome. On failure it also reports a session error to the registered callbacks.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa
  implements OnCompleteListener<Void>
{
  private CastRemoteDisplayLocalService zzevk;
  
  zzaa(CastRemoteDisplayLocalService service)
  {
    this.zzevk = service;
  }
  
  @Override
  public final void onComplete(Task<Void> task)
  {
    if (!task.isSuccessful())
    {
      this.zzevk.zzeb("Unable to stop the remote display, result unsuccessful");
      // The callbacks holder may return null, so it is checked before reporting.
      if (this.zzevk.zzeuw.get() != null) {
        this.zzevk.zzeuw.get().onRemoteDisplaySessionError(new Status(2202));
      }
    }
    else
    {
      this.zzevk.zzeb("remote display stopped");
    }
    // Runs after both outcomes, handing null to the service.
    CastRemoteDisplayLocalService.access$2500(this.zzevk, null);
  }
}
