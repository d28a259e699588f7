package com.dalrotra.invoice.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.util.Matrix;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in, under Robolectric, for the native part of android.graphics.pdf.PdfDocument (Skia's PDF
 * writer), which the JVM host lacks. Each page's Canvas draws on a Bitmap (real pixels with
 * GraphicsMode NATIVE) and keeps the text drawn with drawText; writeTo has Apache PDFBox write a
 * real PDF with each page as an image and its text, invisible, at the same place, so that the
 * text can be read back from the file as from one the device writes.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /** Bitmap pixels per PDF point. */
    private static final int SCALE = 2;

    private final List<PageCanvas> pages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth() * SCALE, pageInfo.getPageHeight() * SCALE,
                Bitmap.Config.ARGB_8888);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new PageCanvas(bitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add((PageCanvas) page.getCanvas());
        ReflectionHelpers.setField(page, "mCanvas", null);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (PageCanvas page : pages) {
                page.writeTo(document);
            }
            document.save(out);
        }
    }

    /** The bitmap's pixels as an ARGB image of the same size. */
    static BufferedImage toImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, argb, 0, width);
        return image;
    }

    /** A Canvas on the page's bitmap that also notes each text drawn, with its place and size. */
    static class PageCanvas extends Canvas {
        private static final PDType1Font FONT = PDType1Font.HELVETICA;
        private final Bitmap bitmap;
        private final List<Object[]> texts = new ArrayList<>();

        PageCanvas(Bitmap bitmap) {
            super(bitmap);
            this.bitmap = bitmap;
            scale(SCALE, SCALE);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            texts.add(new Object[] {text, x, y, paint.getTextSize(), paint.getTextAlign()});
        }

        void writeTo(PDDocument document) throws IOException {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            BufferedImage drawn = toImage(bitmap);
            // The PDF page is white paper under what was drawn.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(java.awt.Color.WHITE);
            graphics.fillRect(0, 0, width, height);
            graphics.drawImage(drawn, 0, 0, null);
            graphics.dispose();

            float pageWidth = (float) width / SCALE;
            float pageHeight = (float) height / SCALE;
            PDPage page = new PDPage(new PDRectangle(pageWidth, pageHeight));
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.drawImage(LosslessFactory.createFromImage(document, image), 0, 0, pageWidth, pageHeight);
                content.beginText();
                content.setRenderingMode(RenderingMode.NEITHER);
                for (Object[] t : texts) {
                    String text = encodable((String) t[0]);
                    float size = (Float) t[3];
                    float textWidth = FONT.getStringWidth(text) / 1000 * size;
                    float x = (Float) t[1];
                    if (t[4] == Paint.Align.CENTER) x -= textWidth / 2;
                    if (t[4] == Paint.Align.RIGHT) x -= textWidth;
                    content.setFont(FONT, size);
                    content.setTextMatrix(Matrix.getTranslateInstance(x, pageHeight - (Float) t[2]));
                    content.showText(text);
                }
                content.endText();
            }
        }

        /** The text with '?' for each character the PDF's standard font can't write. */
        private static String encodable(String text) {
            StringBuilder out = new StringBuilder();
            for (char c : text.toCharArray()) {
                try {
                    FONT.encode(String.valueOf(c));
                    out.append(c);
                } catch (IllegalArgumentException | IOException e) {
                    out.append('?');
                }
            }
            return out.toString();
        }
    }
}
