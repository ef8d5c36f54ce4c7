/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.renderer.DocumentRenderer. It lays out
 * what app.pdf.canvas.PdfCanvas (iText's Document) is given, paragraphs and tables, top to bottom
 * within the canvas's margins, onto pages of the document's page size, and draws them with
 * pdfbox-android (com.tom-roush:pdfbox-android) in the canvas's default font (12 pt unless a
 * paragraph sets its own size). Text wraps at spaces; a table row that does not fit goes to a new
 * page under the table's header cells again.
 */
package stub.pdf;

import app.login.util.PageNote;

import app.pdf.canvas.PdfCanvas;
import app.pdf.canvas.PdfProperties;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DocumentRenderer extends RootRenderer {
    private static final float LEADING = 1.2f;
    private static final float CELL_PADDING = 2f;
    private static final float BORDER_WIDTH = 0.5f;

    private final PdfCanvas canvas;
    private final PdfDocument document;
    private PDPageContentStream page;
    private PageSize pageSize;
    private float y;

    /**
     * The immediateFlush flag is ignored, and content is drawn as soon as it is added.
     */
    public DocumentRenderer(PdfCanvas canvas, boolean immediateFlush) {
        this.canvas = canvas;
        this.document = canvas.getDocument();
    }

    @Override
    public void addChild(PageNote renderer) {
        PdfProperties element = renderer.getModelElement();
        try {
            // Only paragraphs and tables are drawn, and any other element is dropped where iText
            // would lay it out.
            if (element instanceof Paragraph) {
                drawParagraph((Paragraph) element);
            } else if (element instanceof Table) {
                drawTable((Table) element);
            }
        } catch (IOException e) {
            throw new PdfException(e.toString());
        }
    }

    @Override
    public void close() {
        try {
            if (page != null) {
                page.close();
                page = null;
            }
        } catch (IOException e) {
            throw new PdfException(e.toString());
        }
    }

    // ─── Paragraphs ────────────────────────────────────────────────────────

    private void drawParagraph(Paragraph paragraph) throws IOException {
        startPageIfNone();
        float size = fontSize(paragraph);
        for (String line : wrap(paragraph.text, size, contentWidth())) {
            if (y - size * LEADING < margin(43)) {
                newPage();
            }
            y -= size * LEADING;
            drawText(line, paragraph, size, margin(44), contentWidth(), y);
        }
        // Only the paragraph's bottom margin is applied, and its top and side margins are ignored,
        // while iText honours all four.
        y -= points(paragraph, 43);
    }

    // ─── Tables ────────────────────────────────────────────────────────────

    private void drawTable(Table table) throws IOException {
        startPageIfNone();
        float tableWidth = contentWidth();
        Object width = table.getProperty(77);
        if (width instanceof UnitValue) {
            UnitValue value = (UnitValue) width;
            tableWidth = value.percent ? contentWidth() * value.value / 100 : value.value;
        }
        float[] columns = new float[table.columnWidths.length];
        for (int i = 0; i < columns.length; i++) {
            UnitValue value = table.columnWidths[i];
            columns[i] = value.percent ? tableWidth * value.value / 100 : value.value;
        }
        List<List<Cell>> headerRows = rows(table.headerCells, columns.length);
        for (List<Cell> row : headerRows) {
            drawRow(row, columns, headerRows);
        }
        for (List<Cell> row : rows(table.cells, columns.length)) {
            drawRow(row, columns, headerRows);
        }
    }

    /**
     * Cells are cut into rows by column count alone, so iText's row and column spans have no
     * effect.
     */
    private static List<List<Cell>> rows(List<Cell> cells, int columnCount) {
        List<List<Cell>> rows = new ArrayList<>();
        for (int i = 0; i < cells.size(); i += columnCount) {
            rows.add(cells.subList(i, Math.min(i + columnCount, cells.size())));
        }
        return rows;
    }

    private void drawRow(List<Cell> row, float[] columns, List<List<Cell>> headerRows) throws IOException {
        float height = rowHeight(row, columns);
        // A row that does not fit moves whole to the next page and is never split, unlike iText. A
        // row taller than a fresh page is still drawn past the bottom margin.
        if (y - height < margin(43) && y < pageSize.height - margin(46)) {
            newPage();
            for (List<Cell> header : headerRows) {
                if (header != row) {
                    drawCells(header, columns, rowHeight(header, columns));
                }
            }
        }
        drawCells(row, columns, height);
    }

    private float rowHeight(List<Cell> row, float[] columns) {
        float height = 0;
        for (int i = 0; i < row.size(); i++) {
            float cellHeight = 2 * CELL_PADDING;
            for (Paragraph paragraph : row.get(i).paragraphs) {
                float size = fontSize(paragraph);
                cellHeight += wrap(paragraph.text, size, columns[i] - 2 * CELL_PADDING).size() * size * LEADING;
            }
            height = Math.max(height, cellHeight);
        }
        return height;
    }

    private void drawCells(List<Cell> row, float[] columns, float height) throws IOException {
        float x = margin(44);
        float bottom = y - height;
        for (int i = 0; i < row.size(); i++) {
            Cell cell = row.get(i);
            Object background = cell.getProperty(6);
            if (background instanceof Background) {
                // Only the background colour is used, and its opacity and extra margins are
                // ignored.
                Color color = ((Background) background).color;
                page.setNonStrokingColor(color.red, color.green, color.blue);
                page.addRect(x, bottom, columns[i], height);
                page.fill();
            }
            page.setStrokingColor(0f, 0f, 0f);
            page.setLineWidth(BORDER_WIDTH);
            page.addRect(x, bottom, columns[i], height);
            page.stroke();
            float lineTop = y - CELL_PADDING;
            for (Paragraph paragraph : cell.paragraphs) {
                float size = fontSize(paragraph);
                for (String line : wrap(paragraph.text, size, columns[i] - 2 * CELL_PADDING)) {
                    lineTop -= size * LEADING;
                    drawText(line, paragraph, size, x + CELL_PADDING, columns[i] - 2 * CELL_PADDING, lineTop);
                }
            }
            x += columns[i];
        }
        y = bottom;
    }

    // ─── Text ──────────────────────────────────────────────────────────────

    /** Draws one line whose box runs from bottom up by size * LEADING. */
    private void drawText(String line, Paragraph paragraph, float size, float left, float width, float bottom)
            throws IOException {
        PDFont font = font();
        float x = left;
        // Only centred alignment moves the line, so right-aligned and justified text is drawn
        // flush left.
        if (paragraph.getProperty(70) == TextAlignment.CENTER) {
            x = left + (width - font.getStringWidth(line) / 1000 * size) / 2;
        }
        Object fontColor = paragraph.getProperty(21);
        // The colour's opacity is not applied.
        Color color = fontColor instanceof TransparentColor ? ((TransparentColor) fontColor).color : null;
        page.beginText();
        page.setFont(font, size);
        if (color != null) {
            page.setNonStrokingColor(color.red, color.green, color.blue);
        } else {
            page.setNonStrokingColor(0f, 0f, 0f);
        }
        page.newLineAtOffset(x, bottom + size * (LEADING - 1) + size * 0.2f);
        page.showText(line);
        page.endText();
    }

    /** The text in lines no wider than width, broken at spaces, and inside a word when it must. */
    private List<String> wrap(String text, float size, float width) {
        List<String> lines = new ArrayList<>();
        // Lines break only at spaces and newlines, and a word that is too wide on its own is split
        // character by character. iText's split-character rules and hyphenation are not applied.
        for (String paragraphLine : printable(text == null ? "" : text).split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraphLine.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (width(candidate, size) <= width) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                for (char c : word.toCharArray()) {
                    if (line.length() > 0 && width(line.toString() + c, size) > width) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                    line.append(c);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    private float width(String text, float size) {
        try {
            return font().getStringWidth(text) / 1000 * size;
        } catch (IOException e) {
            throw new PdfException(e.toString());
        }
    }

    /** Characters the font cannot show become '?'; line breaks stay. */
    private String printable(String text) {
        PDFont font = font();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            if (codePoint == '\n') {
                result.append(character);
            } else if (codePoint == '\t' || codePoint == '\r') {
                result.append(' ');
            } else {
                try {
                    font.encode(character);
                    result.append(character);
                } catch (IllegalArgumentException | IOException e) {
                    result.append('?');
                }
            }
            i += Character.charCount(codePoint);
        }
        return result.toString();
    }

    private PDFont font() {
        PdfFont font = canvas.getDefaultValue(20);
        return font.font;
    }

    private float fontSize(PdfProperties element) {
        Object size = element.getProperty(24);
        if (!(size instanceof UnitValue)) {
            size = canvas.getDefaultValue(24);
        }
        return ((UnitValue) size).value;
    }

    // ─── Pages ─────────────────────────────────────────────────────────────

    private void startPageIfNone() throws IOException {
        if (page == null) {
            newPage();
        }
    }

    private void newPage() throws IOException {
        close();
        pageSize = document.defaultPageSize;
        PDPage pdPage = new PDPage(new PDRectangle(pageSize.width, pageSize.height));
        document.pages.addPage(pdPage);
        page = new PDPageContentStream(document.pages, pdPage);
        y = pageSize.height - margin(46);
    }

    private float contentWidth() {
        return pageSize.width - margin(44) - margin(45);
    }

    /** A margin of the canvas (43 bottom, 44 left, 45 right, 46 top), its own or its default. */
    private float margin(int property) {
        Object value = canvas.hasProperty(property) ? canvas.getProperty(property) : canvas.getDefaultValue(property);
        return value instanceof UnitValue ? ((UnitValue) value).value : value instanceof Float ? (Float) value : 0f;
    }

    private static float points(PdfProperties element, int property) {
        Object value = element.getProperty(property);
        return value instanceof UnitValue ? ((UnitValue) value).value : 0f;
    }
}
