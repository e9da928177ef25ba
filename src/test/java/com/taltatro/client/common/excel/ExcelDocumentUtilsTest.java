/*
 * Writes sheet data to Excel files and reads it back, both from a folder and from a stream, and
 * converts single cells to text. A SheetDataSet pairs a sheet name with rows of string arrays. The
 * tests build these with the sheet helper and write them to a temporary folder that JUnit removes
 * after each test. The expected rows show where reading trims, pads or skips cells, and how a
 * missing row is handled with and without the isDelNullRow flag.
 */
package com.taltatro.client.common.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taltatro.corba.common.VCIError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelDocumentUtilsTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static SheetDataSet sheet(String name, String[]... rows) {
    SheetDataSet dataSet = new SheetDataSet();
    dataSet.setSheet(name);
    // Each array becomes one row, in argument order.
    dataSet.getDataSet().addAll(Arrays.asList(rows));
    return dataSet;
  }

  @Test
  public void writesTwoSheetsIntoTheFolderAndReadsThemBack() throws Exception {
    String path = folder.getRoot().getPath();
    // The same data goes out as xlsx, xls and an upper-case suffix, and each is expected to
    // round-trip.
    for (String name : new String[] {"b.xlsx", "b.xls", "C.XLSX"}) {
      ExcelDocumentUtils.writeExcelDocument(path, name, Arrays.asList(
          sheet("人员", new String[] {"name", "age  "}, new String[] {"张三", "30"}),
          sheet("部门", new String[] {"研发"})));
      assertTrue(new File(folder.getRoot(), name).isFile());

      List<SheetDataSet> read = ExcelDocumentUtils.readExcelDocument(path, name);
      assertEquals(2, read.size());
      assertEquals("人员", read.get(0).getSheet());
      // The trailing spaces of "age  " are gone after the round trip.
      assertArrayEquals(new String[] {"name", "age"}, read.get(0).getDataSet().get(0));
      assertArrayEquals(new String[] {"张三", "30"}, read.get(0).getDataSet().get(1));
      assertEquals("部门", read.get(1).getSheet());
      assertArrayEquals(new String[] {"研发", ""}, read.get(1).getDataSet().get(0)); // 列数沿用前面各行的最大列数
    }
  }

  @Test(expected = VCIError.class)
  public void nameWithoutExcelSuffixIsRefused() throws Exception {
    // This overload takes a single sheet instead of a list; a name with no Excel suffix is
    // expected to throw VCIError.
    ExcelDocumentUtils.writeExcelDocument(folder.getRoot().getPath(), "notes", sheet("s"));
  }

  @Test
  public void rowWithBlankFirstCellIsSkippedFromTheFolderButKeptFromAStream() throws Exception {
    String path = folder.getRoot().getPath();
    ExcelDocumentUtils.writeExcelDocument(path, "one.xlsx", sheet("s", new String[] {"a", "1"}, new String[] {"", "2"}));

    // Reading from a folder is expected to drop the row whose first cell is blank, leaving one
    // row.
    List<String[]> fromFolder = ExcelDocumentUtils.readExcelDocument(path, "one.xlsx").get(0).getDataSet();
    assertEquals(1, fromFolder.size());
    assertArrayEquals(new String[] {"a", "1"}, fromFolder.get(0));

    InputStream in = new FileInputStream(new File(folder.getRoot(), "one.xlsx"));
    // The stream overload keeps that row, so both rows come back.
    List<String[]> fromStream = ExcelDocumentUtils.readExcelDocument("one.xlsx", in).get(0).getDataSet();
    assertEquals(2, fromStream.size());
    assertArrayEquals(new String[] {"", "2"}, fromStream.get(1));
  }

  @Test
  public void missingRowStandsAsAnEmptyArrayOnlyWithIsDelNullRow() throws Exception {
    Workbook wb = new XSSFWorkbook();
    Sheet sheet = wb.createSheet("s");
    sheet.createRow(0).createCell(0).setCellValue("a");
    // Row 1 is never created, leaving a gap between the two rows.
    sheet.createRow(2).createCell(0).setCellValue("c");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    wb.write(out);

    // With the flag set to true, the gap comes back as an empty array at index 1, so row positions
    // match the sheet.
    List<String[]> kept = ExcelDocumentUtils.readExcelDocument("s.xlsx", new ByteArrayInputStream(out.toByteArray()), true).get(0).getDataSet();
    assertEquals(3, kept.size());
    assertEquals(0, kept.get(1).length);
    assertArrayEquals(new String[] {"c"}, kept.get(2));

    // Without the flag the gap is dropped, leaving only the two created rows.
    List<String[]> dropped = ExcelDocumentUtils.readExcelDocument("s.xlsx", new ByteArrayInputStream(out.toByteArray())).get(0).getDataSet();
    assertEquals(2, dropped.size());
  }

  @Test
  public void cellValuesAsText() throws Exception {
    Workbook wb = new HSSFWorkbook();
    Row row = wb.createSheet("s").createRow(0);
    CellStyle dateStyle = wb.createCellStyle();
    // The test expects a cell with this date format to come back as text in the yyyy-MM-dd
    // HH:mm:ss pattern.
    dateStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd hh:mm:ss"));
    row.createCell(0).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-11 08:30:00"));
    row.getCell(0).setCellStyle(dateStyle);
    row.createCell(1).setCellValue(true);
    row.createCell(2).setCellValue(2.50);
    row.createCell(3).setCellFormula("1+2");
    row.createCell(4).setCellFormula("\"a\"&\"b\"");
    row.createCell(5).setCellValue("''007");
    row.createCell(6);
    // Evaluating caches the formula results, which the reader is expected to return as text.
    wb.getCreationHelper().createFormulaEvaluator().evaluateAll();

    // By column: true reads as 1, 2.50 as 2.5, the numeric formula result keeps .0, the leading
    // quotes are removed from ''007, and both an empty cell and index 7 give an empty string.
    // Index 7 was never created, so POI gives null for it.
    String[] expected = {"2026-12-11 08:30:00", "1", "2.5", "3.0", "ab", "007", "", ""};
    for (int i = 0; i < expected.length; i++) {
      assertEquals(expected[i], ExcelDocumentUtils.getCellValue(row.getCell(i)));
    }
  }
}
