/*
 * Binds a countdown card in a recycler list. It reads a target time and text from the card's
 * additional data map, shows the days, hours, minutes and seconds left, and updates them once a
 * second with a CountDownTimer. bind fills in the content and listeners, then startCountdown
 * chooses between a running layout and a completed one, and getProgressBarColor tints the bar from
 * breakpoints in seconds. The only state kept between binds is the current timer, which bind
 * cancels first. After all text is set, colours go back to the layout defaults and the card's
 * style is then applied over them.
 */
package com.belravel.nba.mobile.home.recycler.countdownviewholders

import android.content.Intent
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

import java.util.Calendar
import java.util.Date

import org.joda.time.format.ISODateTimeFormat

class CardTimedEntryG45ViewHolder(itemView:View): BaseViewHolder(itemView) {

    private val cardLabel: TextView = itemView.findViewById(R.id.card_label)
    private val sponsorImage: ImageView = itemView.findViewById(R.id.sponsor_image)
    internal val completedLabel: TextView = itemView.findViewById(R.id.complete_label)
    internal val cardCountdownContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_container)
    private val countdownDayLabel: TextView = itemView.findViewById(R.id.card_countdown_day_label)
    internal val countdownDayValue: TextView = itemView.findViewById(R.id.card_countdown_day_value)
    private val countdownDayContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_day_container)
    private val countdownHourLabel: TextView = itemView.findViewById(R.id.card_countdown_hour_label)
    internal val countdownHourValue: TextView = itemView.findViewById(R.id.card_countdown_hour_value)
    private val countdownHourContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_hour_container)
    private val countdownMinuteLabel: TextView = itemView.findViewById(R.id.card_countdown_minute_label)
    internal val countdownMinuteValue: TextView = itemView.findViewById(R.id.card_countdown_minute_value)
    private val countdownMinuteContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_minute_container)
    private val countdownSecondLabel: TextView = itemView.findViewById(R.id.card_countdown_second_label)
    internal val countdownSecondValue: TextView = itemView.findViewById(R.id.card_countdown_second_value)
    private val countdownSecondContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_second_container)
    internal val countdownProgressBar: ProgressBar = itemView.findViewById(R.id.countdown_progress_bar)
    internal val countdownLabel: TextView = itemView.findViewById(R.id.countdown_label)
    internal val linkLabel: TextView = itemView.findViewById(R.id.countdown_link_label)
    internal val button: TextView =itemView.findViewById(R.id.countdown_button)
    /**
     * The timer started by the last startCountdown call. It is null until a countdown with time
     * remaining has started, and bind cancels it before reusing the views.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun bind(card: ShadowCard) {
        // The previous card's timer stops here, so it cannot overwrite this card's views.
        countDownTimer?.cancel()
        // Both listeners are cleared before the optional linkUrl and buttonUrl branches set them
        // again, so a card without those keys does not open the URL of the card this holder showed
        // before.
        linkLabel.setOnClickListener(null)
        button.setOnClickListener(null)
        // A blank or null logo URL hides the image. Otherwise Picasso loads the trimmed URL into
        // it, and the image is shown straight away.
        if (!card.style.sponsorLogoUrl.isNullOrBlank()) {
            Picasso.get().load(card.style.sponsorLogoUrl!!.trim()).into(sponsorImage)
            sponsorImage.show()
        } else {
            sponsorImage.hide()
        }
        // The unit captions are fixed strings that are written on every bind, whatever the card's
        // data holds.
        countdownDayLabel.text = "DAYS"
        countdownHourLabel.text = "HOURS"
        countdownMinuteLabel.text = "MINUTES"
        countdownSecondLabel.text = "SECONDS"
        if(card.additionalCardData != null) {

            // Parse the target time and start counting down to it
            if (card.additionalCardData!!.containsKey("CountdownTime")) {
                try {
                    // dateTimeNoMillis expects a date, a time to the second and a zone offset,
                    // with no fraction of a second. A value in any other form throws, as does a
                    // value that is not a String, and the catch below handles both.
                    val localDate = ISODateTimeFormat.dateTimeNoMillis().parseDateTime(card.additionalCardData!!["CountdownTime"] as String)
                    val date = localDate.toDate()

                    // startCountdown runs inside the try, so anything it throws on its first pass
                    // also ends in the Error state.
                    startCountdown(date, card)

                } catch (e:Exception){
                    DLog.e("Date parsing failed for CountDownClock card", e)

                    // Error state: the countdown, its label and the link are hidden, the completed
                    // label reads Error, and the bar is full and red. The completeLabel key is
                    // read later in bind and, if it is present, replaces the Error text.
                    cardCountdownContainer.hide()
                    countdownLabel.hide()
                    linkLabel.hide()
                    completedLabel.text = "Error"
                    completedLabel.show()
                    countdownProgressBar.progressTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.g45_progress_red))
                    countdownProgressBar.progress = 100
                }
            }

            // Each optional text key is applied only when it is present and non-empty. An absent
            // or empty value leaves the view's current text unchanged.
            if (card.additionalCardData!!.containsKey("label") && !TextUtils.isEmpty(card.additionalCardData!!["label"] as CharSequence?)) {
                cardLabel.text = card.additionalCardData!!["label"] as CharSequence?
            }

            if (card.additionalCardData!!.containsKey("linkUrl") && !TextUtils.isEmpty(card.additionalCardData!!["linkUrl"] as CharSequence?)) {
                // The URL is read from the card's map when the label is tapped, not when the card
                // is bound.
                linkLabel.setOnClickListener {
                    val url = YCUrl(card.additionalCardData!!["linkUrl"] as String)
                    // Links the URL object marks as internal go through the app's resolver with
                    // PUSH_TOP. Any other URL opens in WebActivity, titled with the app name.
                    if (url.isYCLink){
                        YCUrlResolver.get().resolveUrl(url,context, URLResolver.LaunchType.PUSH_TOP)
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra(WebActivity.EXTRA_URL, card.additionalCardData!!["linkUrl"] as String)
                        intent.putExtra(WebActivity.EXTRA_TITLE, context.resources.getString(com.example.testapp.R.string.app_name))
                        context.startActivity(intent)
                    }
                }
            }
            if (card.additionalCardData!!.containsKey("linkLabel") && !TextUtils.isEmpty(card.additionalCardData!!["linkLabel"] as CharSequence?)) {
                // The underline runs from index 0 to the full length of the text, so the whole
                // link label is underlined.
                val spannableString = SpannableString(card.additionalCardData!!["linkLabel"] as CharSequence)
                spannableString.setSpan(UnderlineSpan(), 0, card.additionalCardData!!["linkLabel"]!!.length, 0)
                linkLabel.text = spannableString
            }
            if (card.additionalCardData!!.containsKey("countdownLabel") && !TextUtils.isEmpty(card.additionalCardData!!["countdownLabel"] as CharSequence?)) {
                countdownLabel.text = card.additionalCardData!!["countdownLabel"] as CharSequence?
            }
            if (card.additionalCardData!!.containsKey("completeLabel") && !TextUtils.isEmpty(card.additionalCardData!!["completeLabel"] as CharSequence?)) {
                completedLabel.text = card.additionalCardData!!["completeLabel"] as CharSequence?
            }
            if (card.additionalCardData!!.containsKey("buttonLabel") && !TextUtils.isEmpty(card.additionalCardData!!["buttonLabel"] as CharSequence?)) {
                button.text = card.additionalCardData!!["buttonLabel"] as CharSequence?
            }
            if (card.additionalCardData!!.containsKey("buttonUrl") && !TextUtils.isEmpty(card.additionalCardData!!["buttonUrl"] as CharSequence?)) {
                // The button routes its URL the same way as the link label, using buttonUrl
                // instead.
                button.setOnClickListener {
                    val url = YCUrl(card.additionalCardData!!["buttonUrl"] as String)
                    if (url.isYCLink){
                        YCUrlResolver.get().resolveUrl(url,context, URLResolver.LaunchType.PUSH_TOP)
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra(WebActivity.EXTRA_URL, card.additionalCardData!!["buttonUrl"] as String)
                        intent.putExtra(WebActivity.EXTRA_TITLE, context.resources.getString(com.example.testapp.R.string.app_name))
                        context.startActivity(intent)
                    }
                }
            }
        }
        // Styling is applied after the content, so the colours set by the overrides below reach
        // every label filled in above. The layout's colours are restored first, so a style that
        // omits a colour shows the default rather than the previous card's.
        itemView.setBackgroundColor(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.card_background))
        updateCardPrimaryTextColor(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.primary_text))
        updateCardSecondaryTextColor(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.secondary_text))
        updateStyling(card.style)
    }

    private fun startCountdown(date: Date, card: ShadowCard) {
        // The time left is the target minus the device clock, in milliseconds. A target in the
        // past gives a negative value, and a target equal to now gives zero.
        val milliseconds = date.time
        var timeToGo = milliseconds - Calendar.getInstance().timeInMillis

        // Only a strictly positive time left starts a timer. Zero or less goes straight to the
        // completed state in the else branch.
        if (timeToGo > 0){
            cardCountdownContainer.show()
            linkLabel.show()
            completedLabel.hide()
            button.hide()

            // The tint is set once here, so the bar already has the right colour before the first
            // tick arrives.
            getProgressBarColor(timeToGo, card)

            // Example: 93,784,000 ms gives 1 day, 26 % 24 = 2 hours, 1563 % 60 = 3 minutes and
            // 93784 % 60 = 4 seconds. The first value is the whole number of days, and each later
            // value is the remainder after the larger unit is taken out.
            var daysValue = (timeToGo/(1000*60*60*24))
            countdownDayValue.text = daysValue.toString()
            var hoursValue =  (timeToGo/(1000*60*60)) % 24
            countdownHourValue.text = hoursValue.toString()
            var minutesValue = (timeToGo / (1000 * 60)) % 60
            countdownMinuteValue.text = minutesValue.toString()
            var secondsValue = (timeToGo / 1000) % 60
            countdownSecondValue.text = secondsValue.toString()

            // The timer fires about once a second until timeToGo has elapsed, refreshing the bar
            // and digits each time. onFinish then switches the card to its completed state. A
            // later bind cancels the timer, so neither runs on the next card's views.
            countDownTimer = object : CountDownTimer(timeToGo, 1000) {
                // updatedTime is the time left on the timer in milliseconds, and every field is
                // worked out from it the same way as in the first pass.
                override fun onTick(updatedTime: Long) {
                    // The bar only moves while redBreakpoint is set. Without it, the progress
                    // keeps its current value until the timer finishes.
                    if (card.additionalCardData!!.containsKey("redBreakpoint") && !TextUtils.isEmpty(card.additionalCardData!!["redBreakpoint"] as CharSequence?)){
                        // Progress is the time left as a percentage of redBreakpoint seconds. For
                        // example, 30,000 ms with a breakpoint of 60 gives 30000 / 60000 × 100 =
                        // 50. ProgressBar clamps any value above its maximum.
                        countdownProgressBar.progress = (updatedTime.toFloat() / (card.additionalCardData!!["redBreakpoint"]!!.toLong() * 1000) * 100).toInt()
                    }
                    getProgressBarColor(updatedTime, card)

                    daysValue = (updatedTime/(1000*60*60*24))
                    countdownDayValue.text = daysValue.toString()
                    hoursValue =  (updatedTime/(1000*60*60)) % 24
                    countdownHourValue.text = hoursValue.toString()
                    minutesValue = (updatedTime / (1000 * 60)) % 60
                    countdownMinuteValue.text = minutesValue.toString()
                    secondsValue = (updatedTime / 1000) % 60
                    countdownSecondValue.text = secondsValue.toString()
                }

                // Once the time runs out, the card switches from the digits and link to the
                // completed label and the button, and the bar is filled.
                override fun onFinish() {
                    cardCountdownContainer.hide()
                    countdownLabel.hide()
                    linkLabel.hide()
                    completedLabel.show()
                    button.show()
                    countdownProgressBar.progress = 100
                }
            }.start()
        } else {
            // A target that has already passed shows the completed layout at once, with a full
            // green bar.
            cardCountdownContainer.hide()
            countdownLabel.hide()
            linkLabel.hide()
            completedLabel.show()
            button.show()
            countdownProgressBar.progressTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.g45_progress_green))
            countdownProgressBar.progress = 100
        }
    }

    // Breakpoints are compared against the remaining time in seconds
    fun getProgressBarColor(timeToGo: Long, card: ShadowCard){
        // The colour is changed only when both breakpoints are present and non-empty. Otherwise
        // the bar keeps its current tint.
        if (card.additionalCardData!!.containsKey("yellowBreakpoint")
                && !TextUtils.isEmpty(card.additionalCardData!!["yellowBreakpoint"] as CharSequence?)
                && card.additionalCardData!!.containsKey("greenBreakpoint")
                && !TextUtils.isEmpty(card.additionalCardData!!["greenBreakpoint"] as CharSequence?)){

            // The checks run from the smallest threshold up. With green set to 10 and yellow to
            // 60, 45 s left is yellow, 10,999 ms truncates to 10 s and is green, and 61 s is red.
            if (timeToGo/1000 <= card.additionalCardData!!["greenBreakpoint"]!!.toLong()){
                countdownProgressBar.progressTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.g45_progress_green))
            } else if (timeToGo/1000 <= card.additionalCardData!!["yellowBreakpoint"]!!.toLong()){
                countdownProgressBar.progressTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.g45_progress_yellow))
            } else {
                countdownProgressBar.progressTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, com.belravel.ahl.monsters.R.color.g45_progress_red))
            }
        }
    }

    /**
     * Primary colour goes to the card label, the four digit values and the completed label.
     */
    override fun updateCardPrimaryTextColor(@ColorInt color: Int) {
        cardLabel.setTextColor(color)
        countdownDayValue.setTextColor(color)
        countdownHourValue.setTextColor(color)
        countdownMinuteValue.setTextColor(color)
        countdownSecondValue.setTextColor(color)
        completedLabel.setTextColor(color)
    }

    /**
     * Secondary colour goes to the countdown label and the four unit captions. Neither method
     * recolours the link label or the button.
     */
    override fun updateCardSecondaryTextColor(@ColorInt color: Int) {
        countdownLabel.setTextColor(color)
        countdownDayLabel.setTextColor(color)
        countdownHourLabel.setTextColor(color)
        countdownMinuteLabel.setTextColor(color)
        countdownSecondLabel.setTextColor(color)
    }
}
