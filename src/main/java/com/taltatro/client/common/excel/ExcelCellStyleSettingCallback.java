/*
 * Callback that takes a POI Workbook and returns a WorkboolStyleSetting with the cell styles built
 * for it.
 */
package com.taltatro.client.common.excel;

import org.apache.poi.ss.usermodel.Workbook;

/**  
 * 设置工作簿单元格样式的回调
 */
public interface ExcelCellStyleSettingCallback {
  public WorkboolStyleSetting doSetWorkbookStyle(Workbook wb);
}
