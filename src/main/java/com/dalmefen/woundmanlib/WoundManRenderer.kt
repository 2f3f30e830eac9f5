/*
 * Builds one SVG picture per body side with wound pins and hands each picture to a caller-supplied
 * Renderer. For each side, it loads that side's raw SVG resource into a DOM Document. It then
 * replaces each location's number with the one from provideWoundNumber and groups locations that
 * share the same x/y. It appends circle and text elements for each group, turns the DOM back into
 * a string, parses that with AndroidSVG and wraps the rendered Picture in a PictureDrawable. The
 * optional Status callbacks wrap the work: onBegin runs before the first side and onFinish after
 * the last.
 */
package com.dalmefen.woundmanlib

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerConfigurationException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Document
import org.w3c.dom.Element

object WoundManRenderer {
    /**
     * DOT_AS_LOCATION puts a small dot on the point with a row of numbered circles just above or
     * below it, while ENCIRCLED_NUMBER_AS_LOCATION puts the numbered circles on the point itself.
     */
    enum class PinType {
        DOT_AS_LOCATION, ENCIRCLED_NUMBER_AS_LOCATION
    }

    interface Renderer {

        /**
         * renderWounds calls this once for each side that has no locations, and only when a
         * NoWound instance is passed.
         */
        interface NoWound {
            fun noFrontWound()

            fun noBackWound()
            fun noFeetWound()

            fun noLeftWound()

            fun noRightWound()
        }

        /**
         * Both methods have empty default bodies, so implementers override only what they need.
         */
        interface Status {
            fun onBegin() {}
            fun onFinish() {}
        }

        /**
         * Provides the number shown on the pin for the given wound location.
         * */
        fun provideWoundNumber(woundLocation: WoundLocation): Int
        fun renderToFront(drawable: PictureDrawable)
        fun renderToBack(drawable: PictureDrawable)
        fun renderToFeet(drawable: PictureDrawable)
        fun renderToLeft(drawable: PictureDrawable)

        fun renderToRight(drawable: PictureDrawable)
    }

    /**
     * Render WoundMan's body parts with wound pins.
     * Sides without any wound location are reported to the optional [noWoundRenderer].
     */
    fun renderWounds(
        context: Context,
        woundLocations: List<WoundLocation>,
        renderer: Renderer,
        noWoundRenderer: Renderer.NoWound? = null,
        rendererStatus: Renderer.Status? = null,
        pinType: PinType = PinType.DOT_AS_LOCATION
    ) {
        rendererStatus?.onBegin()
        // Sides are handled in the iteration order of WoundManConfigs.woundSides, so the renderToX
        // and noXWound callbacks arrive in that order.
        WoundManConfigs.woundSides.values.forEach { woundSide ->
            if (woundLocations.count { it.woundSide == woundSide } > 0) {
                // map runs before filter, so provideWoundNumber is called for every location,
                // including ones on other sides, once per side that has wounds. An implementation
                // may therefore see the same location several times.
                val mutableWoundLocationList = woundLocations.map { it.copy(number = renderer.provideWoundNumber(it)) }
                    .filter { it.woundSide == woundSide }
                // Locations with exactly equal x and y end up in one group and share one pin
                // position.
                val grouppedWoundLocations = groupWoundLocationsByCoordinates(mutableWoundLocationList)
                val woundManSideDrawable = displayWoundLocationAsType(context, woundSide, grouppedWoundLocations, pinType)
                render(renderer, woundSide, woundManSideDrawable)
            } else {
                // With no NoWound instance, a side without locations produces no callback at all.
                noWoundRenderer?.let {
                    noWound(it, woundSide)
                }
            }
        }
        rendererStatus?.onFinish()
    }

    /**
     * Unlike renderWounds, every side is rendered even when it has no locations, giving the bare
     * body image, and no NoWound callback is ever made.
     */
    fun renderWoundsAllowingNoLocations(
        context: Context,
        woundLocations: List<WoundLocation>,
        renderer: Renderer,
        rendererStatus: Renderer.Status? = null,
        pinType: PinType = PinType.DOT_AS_LOCATION
    ) {
        rendererStatus?.onBegin()
        WoundManConfigs.woundSides.values.forEach { woundSide ->
            val mutableWoundLocationList = woundLocations.map { it.copy(number = renderer.provideWoundNumber(it)) }
                .filter { it.woundSide == woundSide }
            val grouppedWoundLocations = groupWoundLocationsByCoordinates(mutableWoundLocationList)
            val woundManSideDrawable = displayWoundLocationAsType(context, woundSide, grouppedWoundLocations, pinType)
            render(renderer, woundSide, woundManSideDrawable)
        }
        rendererStatus?.onFinish()
    }

    /**
     * Renders drawable on the given WoundSide only.
     * */
    fun renderWoundManSide(
        context: Context,
        woundSide: WoundSide,
        woundLocations: List<WoundLocation>,
        renderer: Renderer,
        rendererStatus: Renderer.Status? = null,
        pinType: PinType = PinType.DOT_AS_LOCATION
    ) {
        rendererStatus?.onBegin()
        // No filter on woundSide is applied here, so every passed location is drawn on the given
        // side whatever its own woundSide says.
        val mutableWoundLocationList = woundLocations.map { it.copy(number = renderer.provideWoundNumber(it)) }
        val grouppedWoundLocations = groupWoundLocationsByCoordinates(mutableWoundLocationList)
        val woundManSideDrawable = displayWoundLocationAsType(context, woundSide, grouppedWoundLocations, pinType)
        render(renderer, woundSide, woundManSideDrawable)
        rendererStatus?.onFinish()
    }

    /**
     * Groups are keyed by exact Double equality of the pair (x, y). mutableMapOf keeps insertion
     * order, so groups are drawn in first-seen order and later elements paint over earlier ones.
     * Example: (0.5,0.2), (0.5,0.2), (0.1,0.9) gives two keys, the first holding two locations.
     */
    private fun groupWoundLocationsByCoordinates(woundLocations: List<WoundLocation>): Map<Pair<Double, Double>, List<WoundLocation>> {
        val result = mutableMapOf<Pair<Double, Double>, MutableList<WoundLocation>>()
        for (woundLocation in woundLocations) {
            val coordinates = Pair(woundLocation.x, woundLocation.y)
            val existingList = result.getOrPut(coordinates) { mutableListOf() }
            existingList.add(woundLocation)
        }
        return result
    }

    private fun displayWoundLocationAsType(
        context: Context,
        woundSide: WoundSide,
        woundLocations: Map<Pair<Double, Double>, List<WoundLocation>>,
        pinType: PinType
    ) = when (pinType) {
        PinType.DOT_AS_LOCATION -> createPictureDrawable(context, woundSide, woundLocations)
        PinType.ENCIRCLED_NUMBER_AS_LOCATION -> createPictureDrawableAsEncircledNumber(
            context,
            woundSide,
            woundLocations
        )
    }


    private fun render(
        renderer: Renderer,
        woundSide: WoundSide,
        pictureDrawable: PictureDrawable
    ) {
        // The when covers all five enum values, so every side reaches exactly one renderToX call.
        when (woundSide) {
            WoundSide.FRONT -> renderer.renderToFront(pictureDrawable)
            WoundSide.BACK -> renderer.renderToBack(pictureDrawable)
            WoundSide.FEET -> renderer.renderToFeet(pictureDrawable)
            WoundSide.LEFT -> renderer.renderToLeft(pictureDrawable)
            WoundSide.RIGHT -> renderer.renderToRight(pictureDrawable)
        }
    }

    private fun noWound(renderer: Renderer.NoWound, woundSide: WoundSide) {
        when (woundSide) {
            WoundSide.FRONT -> renderer.noFrontWound()
            WoundSide.BACK -> renderer.noBackWound()
            WoundSide.FEET -> renderer.noFeetWound()
            WoundSide.LEFT -> renderer.noLeftWound()
            WoundSide.RIGHT -> renderer.noRightWound()
        }
    }

    /**
     * Draws one dot per coordinate group plus a horizontal row of numbered circles for the group's
     * locations.
     */
    fun createPictureDrawable(
        context: Context,
        woundSide: WoundSide,
        woundLocations: Map<Pair<Double, Double>, List<WoundLocation>>
    ): PictureDrawable {
        val svgSourceDocument = createSvgDocument(context, woundSide)
        woundLocations.forEach { (pair, locations) ->
            val (x, y) = pair

            // x and y are fractions of the image. For example, x=0.5 and y=0.2 become 160.0 and
            // 92.0.
            val calculatedX = SVG_WIDTH.times(x)
            val calculatedY = y.times(SVG_HEIGHT)

            var calculatedPadding = calculateXOffsetToLocationCount(triplet = Triple(calculatedX, calculatedY, locations.size))

            // The dot is green only when every location in the group was previously added; a
            // single new location makes it blue.
            val areAllLocationsPreviouslyAdded = locations.all { it.isPreviouslyAdded }
            // The dot takes its id from the first location of the group.
            val svgCircle = createDotPin(
                document = svgSourceDocument,
                location = locations.first(),
                circleX = calculatedX,
                circleY = calculatedY,
                areAllPreviouslyAdded = areAllLocationsPreviouslyAdded
            )
            svgSourceDocument.documentElement.appendChild(svgCircle)

            locations.forEach { woundLocation ->
                // Numbered circles go below the dot unless they would overflow the bottom edge
                val calculatedYPadding = if (calculatedY.plus(PROJECTED_Y_DELTA) <= SVG_HEIGHT) {
                    // For example, y=92: 92+21=113 ≤ 460, so the row sits at 100. For y=450: 471 >
                    // 460, so the row moves up to 442.
                    calculatedY.plus(DOT_AND_CIRCLES_DISTANCE)
                } else {
                    calculatedY.minus(DOT_AND_CIRCLES_DISTANCE)
                }

                val svgText = createText(svgSourceDocument, woundLocation, calculatedPadding, calculatedYPadding)
                val svgCircleForText =
                    createCircleBackgroundForText(svgSourceDocument, woundLocation, calculatedPadding, calculatedYPadding)

                // The background circle is appended before its text so the number is painted on
                // top of it.
                svgSourceDocument.documentElement.appendChild(svgCircleForText)
                svgSourceDocument.documentElement.appendChild(svgText)

                // Each following circle moves right by 11 units (diameter 10 plus spacing 1).
                calculatedPadding = calculatedPadding.plus(CIRCLE_DIAMETER).plus(CIRCLE_SPACES)
            }
        }

        // The edited DOM is serialised back to text because AndroidSVG is fed here from a string.
        val finalSvgString = convertDocumentToString(svgSourceDocument)
        val finalSvg = SVG.getFromString(finalSvgString)

        return PictureDrawable(finalSvg.renderToPicture())
    }



    /**
     * Same row layout as createPictureDrawable, but the circles sit on the point's own y and no
     * dot is drawn.
     */
    fun createPictureDrawableAsEncircledNumber(
        context: Context, woundSide: WoundSide, woundLocations: Map<Pair<Double, Double>, List<WoundLocation>>
    ): PictureDrawable {
        val svgSourceDocument = createSvgDocument(context, woundSide)

        woundLocations.forEach { (pair, locations) ->
            val (x, y) = pair

            val calculatedX = SVG_WIDTH.times(x)
            val calculatedY = y.times(SVG_HEIGHT)

            var calculatedPadding = calculateXOffsetToLocationCount(triplet = Triple(calculatedX, calculatedY, locations.size))

            locations.forEach { woundLocation ->
                val svgCircle = createCircleBackgroundForText(svgSourceDocument, woundLocation, calculatedPadding, calculatedY)
                val svgText = createText(svgSourceDocument, woundLocation, calculatedPadding, calculatedY)

                svgSourceDocument.documentElement.appendChild(svgCircle)
                svgSourceDocument.documentElement.appendChild(svgText)

                calculatedPadding = calculatedPadding.plus(CIRCLE_DIAMETER).plus(CIRCLE_SPACES)
            }
        }
        val finalSvgString = convertDocumentToString(svgSourceDocument)
        val finalSvg = SVG.getFromString(finalSvgString)

        return PictureDrawable(finalSvg.renderToPicture())
    }

    /**
     * Returns the centre x of the first circle so that the row of circles lies around the point.
     * Count 3 at x=160: 160-(30/2-5)=150, minus 3/2=1 (integer division) gives 149, so the circles
     * sit at 149, 160 and 171. Count 2: 160-5-1=154, so 154 and 165. Count 1 or less leaves x
     * unchanged.
     */
    private fun calculateXOffsetToLocationCount(triplet: Triple<Double, Double, Int>): Double {
        var (calculatedX, _, availableLocationCount) = triplet
        if (availableLocationCount > 1) {
            calculatedX = calculatedX.minus((availableLocationCount * CIRCLE_DIAMETER / 2 - CIRCLE_RADIUS))
            calculatedX = calculatedX.minus((availableLocationCount / 2))
        }
        return calculatedX
    }

    /**
     * Makes a radius-5 circle filled darkseagreen for previously added locations and skyblue
     * otherwise.
     */
    private fun createCircleBackgroundForText(
        document: Document, location: WoundLocation, circleX: Double, circleY: Double
    ): Element {
        val svgCircle = document.createElement("circle")
        svgCircle.setAttribute("id", location.id)
        svgCircle.setAttribute("cx", circleX.toString())
        svgCircle.setAttribute("cy", circleY.toString())
        svgCircle.setAttribute("r", CIRCLE_RADIUS.toString())
        if (location.isPreviouslyAdded) {
            svgCircle.setAttribute("fill", "darkseagreen")
        } else {
            svgCircle.setAttribute("fill", "skyblue")
        }
        svgCircle.setAttribute("fill-opacity", "1.0")
        return svgCircle
    }

    private fun createText(document: Document, location: WoundLocation, x: Double, y: Double): Element {
        val svgText = document.createElement("text")
        svgText.setAttribute("id", location.id)
        // Two-character numbers (10–99, or "-5") get a smaller font and a larger left shift to fit
        // inside the circle. All other lengths use 0.5em.
        if (location.number.toString().length == 2) {
            svgText.setAttribute("x", x.minus(3.5).toString())
            svgText.setAttribute("y", y.plus(2.5).toString())
            svgText.setAttribute("font-size", "0.4em")
        } else {
            svgText.setAttribute("x", x.minus(2.5).toString())
            svgText.setAttribute("y", y.plus(3.0).toString())
            svgText.setAttribute("font-size", "0.5em")
        }
        svgText.setAttribute("font-weight", "700")

        // The text colours pair with the circle fills: darkgreen on darkseagreen, royalblue on
        // skyblue.
        if (location.isPreviouslyAdded) {
            svgText.setAttribute("fill", "darkgreen")
        } else {
            svgText.setAttribute("fill", "royalblue")
        }
        svgText.textContent = location.number.toString()
        return svgText
    }

    /**
     * The dot has radius 2, smaller than the radius-5 numbered circles, so it marks the point
     * without hiding them.
     */
    private fun createDotPin(
        document: Document,
        location: WoundLocation,
        circleX: Double,
        circleY: Double,
        areAllPreviouslyAdded: Boolean
    ): Element {
        val svgCircle = document.createElement("circle")
        svgCircle.setAttribute("id", location.id)
        svgCircle.setAttribute("cx", circleX.toString())
        svgCircle.setAttribute("cy", circleY.toString())
        svgCircle.setAttribute("r", "2")
        if (areAllPreviouslyAdded) {
            svgCircle.setAttribute("fill", "darkseagreen")
        } else {
            svgCircle.setAttribute("fill", "skyblue")
        }
        svgCircle.setAttribute("fill-opacity", "1.0")
        return svgCircle
    }

    @Throws(SVGParseException::class)
    private fun createSvgDocument(context: Context, woundSide: WoundSide): Document {
        // Each call opens the side's raw resource and parses it into a new Document, so edits
        // never carry over between sides or calls. use closes the stream after parsing.
        val svgFile = context.resources.openRawResource(woundSide.rawSvg)
        val documentBuilderFactory = DocumentBuilderFactory.newInstance()
        val documentBuilder = documentBuilderFactory.newDocumentBuilder()
        return svgFile.use { documentBuilder.parse(it) }
    }

    @Throws(TransformerConfigurationException::class)
    private fun convertDocumentToString(document: Document): String {
        val domSource = DOMSource(document)
        val stringWriter = StringWriter()
        val streamResult = StreamResult(stringWriter)
        // A Transformer made with no stylesheet copies the DOM unchanged into the StringWriter.
        val transformer = TransformerFactory.newInstance().newTransformer()
        transformer.transform(domSource, streamResult)
        return stringWriter.toString()
    }

    /**
     * These scale factors turn the fractional x and y into SVG coordinates.
     */
    private const val SVG_WIDTH = 320
    private const val SVG_HEIGHT = 460
    private const val CIRCLE_RADIUS = 5
    private const val CIRCLE_SPACES = 1
    private const val CIRCLE_DIAMETER = CIRCLE_RADIUS * 2

    /**
     * Used only in the overflow test before placing numbered circles below the dot.
     */
    private const val PROJECTED_Y_DELTA = 21
    private const val DOT_AND_CIRCLES_DISTANCE = 8
}
