/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.element.Table. Cells fill the columns row by row; the header cells
 * head every page the table runs onto. DocumentRenderer draws it with pdfbox-android.
 */
package stub.pdf;

import app.login.util.PageNote;

import app.pdf.canvas.AbstractPdfProperties;

import java.util.ArrayList;
import java.util.List;

public class Table extends AbstractPdfProperties<Table> implements IBlockElement {
    final UnitValue[] columnWidths;
    final List<Cell> headerCells = new ArrayList<>();
    final List<Cell> cells = new ArrayList<>();

    public Table(UnitValue[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    public Table addHeaderCell(Cell headerCell) {
        headerCells.add(headerCell);
        return this;
    }

    public Table addCell(String content) {
        return addCell(new Cell().add(new Paragraph(content)));
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    public Table setWidth(UnitValue width) {
        setProperty(77, width);
        return this;
    }

    @Override
    public PageNote createRendererSubTree() {
        return () -> this;
    }
}
