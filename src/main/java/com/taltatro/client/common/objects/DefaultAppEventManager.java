/*
 * Event manager whose checkExpired always reports not expired and whose relogin does nothing.
 */
package com.taltatro.client.common.objects;

import com.taltatro.client.common.interfaces.IAppEventManager;

public class DefaultAppEventManager implements IAppEventManager {

  @Override
  public boolean checkExpired() {
    
    // Returning false means callers of this implementation never see an expired state.
    return false;
  }

  @Override
  public void relogin() {
    
  }

}
