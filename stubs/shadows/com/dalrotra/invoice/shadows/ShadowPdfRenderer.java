package com.dalrotra.invoice.shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in, under Robolectric, for the native part of android.graphics.pdf.PdfRenderer (PDFium),
 * which the JVM host lacks: Apache PDFBox reads the PDF behind the file descriptor, counts its
 * pages and draws a page on a Bitmap, fitted to the whole bitmap (the app passes no clip or
 * transform). Like the real one, it owns the descriptor and closes it on close().
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        document = PDDocument.load(in.readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    /**
     * Unlike the real openPage, this makes no check, so a bad index or an already open page does
     * not throw.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
        input.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.renderer = Shadow.extract(renderer);
            this.index = index;
        }

        private PDRectangle box() {
            return renderer.document.getPage(index).getCropBox();
        }

        @Implementation
        protected int getWidth() {
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        /**
         * Clip, transform and mode are ignored and any bitmap config is accepted; the real render
         * uses them and throws on a non-ARGB_8888 bitmap.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            int width = destination.getWidth();
            int height = destination.getHeight();
            BufferedImage image = ShadowPdfDocument.toImage(destination);
            Graphics2D graphics = image.createGraphics();
            graphics.setBackground(java.awt.Color.WHITE);
            new PDFRenderer(renderer.document).renderPageToGraphics(index, graphics,
                    width / box().getWidth(), height / box().getHeight());
            graphics.dispose();
            int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
            destination.setPixels(argb, 0, width, 0, 0, width, height);
        }

        /**
         * Empty here; the real close frees the page so another can be opened.
         */
        @Implementation
        protected void close() {
        }
    }
}
