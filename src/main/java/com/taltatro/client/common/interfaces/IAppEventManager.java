package com.taltatro.client.common.interfaces;

/**  
 * 描述：应用事件处理，如到期检测、重新登录
 */
public interface IAppEventManager {
  /**
   * 重新登录
   */
  public void relogin();
  
  /**
   * 检测授权是否到期
   */
  public boolean checkExpired();
}
