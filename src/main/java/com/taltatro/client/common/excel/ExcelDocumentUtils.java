/*
 * Converts between Excel workbooks and lists of SheetDataSet, where each sheet is a name plus rows
 * of string cells. The writers build a workbook in memory, fill it cell by cell with text, and
 * then stream it to path + separator + name. The readers open a workbook from a file or a stream,
 * turn each cell into text through getCellValue and rightTrim, and gather one SheetDataSet per
 * sheet in sheet order. In every entry point the name's suffix decides the format: ".xls" or
 * ".xlsx" in any letter case, and any other suffix raises VCIError.
 */
package com.taltatro.client.common.excel;

import com.taltatro.corba.common.VCIError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**  
 * Excel文档的读写工具
 */
public class ExcelDocumentUtils {
  
  /**
   * 将多个sheet的数据写入Excel文件
   */
  public static void writeExcelDocument(String path, String name, List<SheetDataSet> sheetDataSet) throws VCIError, IOException{
    
    // The format is chosen before any output exists, so an unsupported suffix throws VCIError and
    // no file is created.
    Workbook workBook = makeWorkbook(name);
    
    Row row;
    Cell cell;
    // createSheet appends at index i on each pass, so setSheetName(i, ...) renames the sheet just
    // created.
    for (int i = 0; i < sheetDataSet.size(); i++) {
      Sheet sheet = workBook.createSheet();
      SheetDataSet dataSet = sheetDataSet.get(i);
      workBook.setSheetName(i, dataSet.getSheet());
      List<String[]> rowDataSet = dataSet.getDataSet();
      for (int j = 0; j < rowDataSet.size(); j++) {
        // On a freshly created sheet getRow and getCell return null, so rows and cells are created
        // here; every value is written as a string cell, so numbers in the data land as text.
        row = sheet.getRow(j);
        if (row == null) {
          row = sheet.createRow(j);
        }
        String[] rowData = rowDataSet.get(j);
        for (int k = 0; k < rowData.length; k++) {
          cell = row.getCell(k);
          if (cell == null) {
            cell = row.createCell(k);
          }
          cell.setCellValue(rowData[k]);
        }
      }
    }
    
    // The file is opened only after the whole workbook is built; FileOutputStream creates the file
    // or truncates an existing one.
    FileOutputStream fileOutputStream = makeFileOutputStream(path, name);
    workBook.write(fileOutputStream);
    
    fileOutputStream.close();
  }

  /**
   * 将单个sheet的数据写入Excel文件
   */
  public static void writeExcelDocument(String path, String name, SheetDataSet dataSet) throws VCIError, IOException{

    Workbook workBook = makeWorkbook(name);

    Row row;
    Cell cell;
    Sheet sheet = workBook.createSheet();
      // Index 0 is the single sheet created just above.
      workBook.setSheetName(0, dataSet.getSheet());
      List<String[]> rowDataSet = dataSet.getDataSet();
      for (int j = 0; j < rowDataSet.size(); j++) {
        row = sheet.getRow(j);
        if (row == null) {
          row = sheet.createRow(j);
        }
        String[] rowData = rowDataSet.get(j);
        for (int k = 0; k < rowData.length; k++) {
          cell = row.getCell(k);
          if (cell == null) {
            cell = row.createCell(k);
          }
          cell.setCellValue(rowData[k]);
        }
      }


    FileOutputStream fileOutputStream = makeFileOutputStream(path, name);
    workBook.write(fileOutputStream);

    fileOutputStream.close();
  }
  
  /**
   * 读取指定路径下的Excel文件，首列为空的行将被跳过
   */
  public static List<SheetDataSet> readExcelDocument(String path, String name) throws VCIError, IOException {
    
    // The buffered wrapper feeds only the .xls reader, while .xlsx reads the file stream directly;
    // closing fileIn at the end also closes the file stream.
    FileInputStream fileInputStream = getFileInputStream(path, name);
    BufferedInputStream fileIn = getBufferInputStream(fileInputStream);
    Workbook workBook = getWorkbook(fileInputStream, fileIn, name);
    
    // maxColumnSize is never reset, so each row array is as wide as the widest row seen so far in
    // the whole workbook; after a 5-cell row, a 3-cell row still gets length 5, with the last two
    // entries "".
    int currentcolumnSize = 0;
    int maxColumnSize = 0;
    List<SheetDataSet> data = new ArrayList<SheetDataSet>();
    
    for (int numSheet = 0; numSheet < workBook.getNumberOfSheets(); numSheet++) {
      Sheet sheet = workBook.getSheetAt(numSheet);
      SheetDataSet dataSet = new SheetDataSet();
      dataSet.setSheet(sheet.getSheetName());
      data.add(dataSet);
      for (int rId = 0; rId <= sheet.getLastRowNum(); rId++) {
        
        Row row = sheet.getRow(rId);
        if (row != null) {
          // getLastCellNum is one past the last cell index, or -1 for a row with no cells; in that
          // case the column loop does not run and the row is dropped.
          currentcolumnSize = row.getLastCellNum();
          if(maxColumnSize < currentcolumnSize){
            maxColumnSize = currentcolumnSize; //检查前行的列的个数，如果有更多的，则使用这一行列的个数来初始化列的个数，这样可以照顾到某些行会莫名其妙的变短的情况
          }
          
          String[] rowDataSet = new String[maxColumnSize];
          Arrays.fill(rowDataSet, ""); //将所有空格填充成空字符串
          
          boolean notEmptyFlag = false; //用于检测是否该行为空行
          for (int colNum = 0; colNum < row.getLastCellNum(); colNum++) {
              String value = getCellValue(colNum, row);
              // Breaking at column 0 leaves notEmptyFlag false, so the row is dropped; a non-blank
              // first column keeps the row even when every other cell is blank.
              if (colNum == 0 && value.trim().equals("")) {
                break; //首列为空则跳过该行
              }
              rowDataSet[colNum] = rightTrim(value);
              notEmptyFlag = true;
          }
          if(notEmptyFlag){
            dataSet.getDataSet().add(rowDataSet);
          }
        }
      }
    }
    fileIn.close();
    return data;
  }
  
  /**
   * 从输入流读取Excel
   */
  public static List<SheetDataSet> readExcelDocument(String name, InputStream in) throws VCIError, IOException {
    // With false, rows missing from the sheet are simply left out of the result.
    return readExcelDocument(name, in, false);
  }
  
  /**
   * 从输入流读取Excel，isDelNullRow为true时空行以空数组占位
   */
  public static List<SheetDataSet> readExcelDocument(String name, InputStream in, boolean isDelNullRow) throws VCIError, IOException{
    
    BufferedInputStream fileIn = getBufferInputStream(in);
    Workbook workBook = getWorkbook(in, fileIn, name);
    
    int currentcolumnSize = 0;
    int maxColumnSize = 0;
    List<SheetDataSet> data = new ArrayList<SheetDataSet>();
    
    for (int numSheet = 0; numSheet < workBook.getNumberOfSheets(); numSheet++) {
      Sheet sheet = workBook.getSheetAt(numSheet);
      SheetDataSet dataSet = new SheetDataSet();
      dataSet.setSheet(sheet.getSheetName());
      data.add(dataSet);
      for (int rId = 0; rId <= sheet.getLastRowNum(); rId++) {
        
        Row row = sheet.getRow(rId);
        if (row != null) {
          currentcolumnSize = row.getLastCellNum();
          if(maxColumnSize < currentcolumnSize){
            maxColumnSize = currentcolumnSize; //检查前行的列的个数，如果有更多的，则使用这一行列的个数来初始化列的个数，这样可以照顾到某些行会莫名其妙的变短的情况
          }
          
          String[] rowDataSet = new String[maxColumnSize];
          Arrays.fill(rowDataSet, ""); //将所有空格填充成空字符串
          
          boolean notEmptyFlag = false; //用于检测是否该行为空行
          // There is no first-column check here, so any row with at least one cell is kept, even
          // if all its cells are blank.
          for (int colNum = 0; colNum < row.getLastCellNum(); colNum++) {
              String value = getCellValue(colNum, row);
              rowDataSet[colNum] = rightTrim(value);
              notEmptyFlag = true;
          }
          if(notEmptyFlag){
            dataSet.getDataSet().add(rowDataSet);
          }
        } else if(isDelNullRow){
          dataSet.getDataSet().add(new String[0]);
        }
      }
    }
    fileIn.close();
    return data;
  
  }
  
  /**
   * 按文件后缀创建空的工作簿
   */
  private static Workbook makeWorkbook(String name) throws VCIError{
    Workbook workBook = null;
    //判断Excel文件
    if(getSuffix(name).equals(".xls")){
      workBook = new HSSFWorkbook();
    }else if(getSuffix(name).equals(".xlsx")){
      workBook = new XSSFWorkbook();
    }else{
      throw new VCIError("-1", new String[]{"不支持的Excel文件：" + name});
    }
    return workBook;
  }

  private static FileOutputStream makeFileOutputStream(String path, String name) throws VCIError, FileNotFoundException{
    // The path is joined with the platform separator, so path must not already end with one to
    // avoid a doubled separator.
    return new FileOutputStream(path + File.separator + name);
  }
  
  
  private static FileInputStream getFileInputStream(String path, String name) throws VCIError, FileNotFoundException{
    
    File xlsFile = new File(path + File.separator + name);
    
    // 解析excel
    return new FileInputStream(xlsFile);
  }
  
  private static BufferedInputStream getBufferInputStream(InputStream in) throws VCIError{
    return new BufferedInputStream(in);
  }
  
  /**
   * 获取行中指定列单元格的文本值
   */
  private static String getCellValue(int colNum, Row row) {
	  // getCell returns null for an undefined cell, which getCellValue turns into "".
	  Cell cell = row.getCell(colNum);
	  return getCellValue(cell);
  }
  
  public static String getCellValue(Cell cell){
    String cellValueString = "";
      
      if (cell == null)
    	  return cellValueString;
      int cellType = cell.getCellType();
      
      SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Dates are stored as numbers, so the date check must come before the plain numeric branch;
      // a date-formatted cell yields text such as "2020-01-31 08:00:00".
      if (cellType == Cell.CELL_TYPE_NUMERIC && HSSFDateUtil.isCellDateFormatted(cell)) {
        Date date = HSSFDateUtil.getJavaDate(cell.getNumericCellValue());
        cellValueString = sdfDateTime.format(date);
      } else if (cellType == Cell.CELL_TYPE_BLANK) {
        cellValueString = "";
      } else if (cellType == Cell.CELL_TYPE_BOOLEAN) {
        // Booleans map to "1" and "0", not "true" and "false".
        cellValueString = cell.getBooleanCellValue() ? "1"
            : "0";
      } else if (cellType == Cell.CELL_TYPE_ERROR) {
        cellValueString = "";
      } else if (cellType == Cell.CELL_TYPE_FORMULA) {
        // A formula with a numeric result goes through String.valueOf, so 2 gives "2.0", unlike
        // plain numeric cells; a text result makes getNumericCellValue throw, and the catch reads
        // the string instead.
        try {
          // 返回公式类型的单元格的结果
          cellValueString = String.valueOf(cell
              .getNumericCellValue());
        } catch (Exception e) {
          cellValueString = cell
              .getRichStringCellValue().getString();
        }
      }else if(cellType == Cell.CELL_TYPE_NUMERIC){
        // Up to nine decimals with no trailing zeros or grouping: 12.0 gives "12" and 1/3 gives
        // "0.333333333".
        DecimalFormat df = new DecimalFormat("#.#########");
        cellValueString = df.format(cell.getNumericCellValue());
      }else if(cellType == Cell.CELL_TYPE_STRING){
    	  //去掉字符串开头的单引号
    	  String val = cell.getStringCellValue();
    	  // Every leading apostrophe is removed, not just one: "''007" becomes "007".
    	  while (val.startsWith("'")) {  //如果开头有单引号
    		  val = val.substring(1); //去掉最开头一个字符
    	  }
          cellValueString = val;
      }
      return cellValueString;
  }
  
  /**
   * 按文件后缀从输入流创建工作簿
   */
  private static Workbook getWorkbook(InputStream fileInputStream, InputStream fileIn, String name) throws VCIError, IOException {

    Workbook workBook = null;

    //判断Excel文件
    if(getSuffix(name).equals(".xls")){
      // .xls is parsed through POIFSFileSystem from the buffered stream, and .xlsx from the other
      // stream; both callers pass streams over the same source.
      POIFSFileSystem fs = new POIFSFileSystem(fileIn);
      workBook = new HSSFWorkbook(fs);
    }else if(getSuffix(name).equals(".xlsx")){
      workBook = new XSSFWorkbook(fileInputStream);
    }else{
      throw new VCIError("-1", new String[]{"不支持的Excel文件：" + name});
    }
    
    return workBook;
    
  }
  
  /**
   * 获取文件后缀（含"."，小写），无后缀时为空串
   */
  private static String getSuffix(String name){
    // lastIndexOf takes the final dot, so "report.v2.XLSX" gives ".xlsx"; a name without a dot
    // gives "", which matches neither format.
    int index = name.lastIndexOf(".");
    if (index < 0) return "";
    return name.substring(index, name.length()).toLowerCase();
  }
  
  /**
   * Only trailing ' ' characters are removed: "a b  " becomes "a b", while a trailing tab stops
   * the scan and leaves the value unchanged.
   */
  private static String rightTrim(String value) {
    if (value == null) {
        return "";
    }
    int end = value.length();
    for (int i = end - 1; i >= 0; i--) {
        if (value.charAt(i) != ' ') {
            break;
        }
        end--;
    }
    return value.substring(0, end);
  }
  
  public static void main(String[] args) throws IOException {
    try {
      // Reads every sheet of one workbook and writes them to another file in the same directory,
      // so all cells in the copy become text.
      List<SheetDataSet> sheetDataSet = readExcelDocument("D:\\", "a.xlsx");
      writeExcelDocument("D:\\", "b.xlsx", sheetDataSet);
    } catch (VCIError e) {
      e.printStackTrace();
    }
  }
}
