/*
 * Shows the nutrition paywall: a header with one part colored green, two bullet lines chosen from
 * the user's forecast weight change and goal weight, a horizontal snapping list of fixed recipes,
 * and a purchase button. onCreate builds the PaywallController with checkAndHandleUserStatus as
 * its callback. onCreateView lays out the screen and starts the RevenueCat offerings request,
 * which it uses that controller for. The views are bound before the request is made, and the
 * offerings step reads the price line through aboInfoText.
 */
package app.subscription

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FunctionDispatcher
import app.callbacks2.MultiCallback
import app.core.AppTaskHandler
import app.glue.MixedHandler
import app.network3.DelegatingWrapper
import com.revenuecat.purchases.Purchases
import compose3.ComposeErrors
import de.talmeria.common.data.DatenbankDummy
import de.talmeria.common.data.Language
import de.talmeria.common.data.SimpleRecipe
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import nutrition.recipes.SimpleRecipeAdapter
import paging.PageSnapper
import paywall.PackageOption
import paywall.PaywallController
import paywall.PaywallSource
import units.UnitSelection as UnitSettings
import java.util.Locale

class NutritionPaywallFragment : Fragment(R.layout.fragment_mdnut_paywall) {
    lateinit var recipeList: RecyclerView
    lateinit var aboLogic: PaywallController
    lateinit var aboInfoView: TextView
    var subscriptionInfo: PackageOption? = null

    /** The controller and the price line under the names the offerings step reads. */
    val logic: PaywallController get() = aboLogic
    /**
     * Reads the lateinit aboInfoView, so it throws if called before onCreateView has bound it.
     */
    val aboInfoText: TextView get() = aboInfoView

    /** After a purchase: with the nutrition entitlement the nutrition tab replaces the paywall. */
    fun checkAndHandleUserStatus() {
        // The work runs through a FunctionDispatcher built with this fragment, this method's name
        // and JVM signature, and the trailing number 28.
        FunctionDispatcher(0, this, NutritionPaywallFragment::class.java, "checkAndHandleUserStatus", "checkAndHandleUserStatus()V", 0, 28).invoke()
    }

    /** Once the offerings are in: the quarterly option is the one offered, with its price line. */
    fun onReceiveOfferings() {
        // Same dispatch as checkAndHandleUserStatus, with the trailing number 29.
        FunctionDispatcher(0, this, NutritionPaywallFragment::class.java, "onReceiveOfferings", "onReceiveOfferings()V", 0, 29).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate so it exists before onCreateView passes it to the offerings request.
        // The status check is handed over as the callback.
        aboLogic = PaywallController(requireActivity(), this::checkAndHandleUserStatus, PaywallSource.NUTRITION, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass inflates the layout given to the Fragment constructor, so a view is
        // returned here.
        val r = super.onCreateView(inflater,container,savedInstanceState)!!

        //get own gui references
        recipeList = r.findViewById<RecyclerView>(R.id.nutritionpaywall_recipes)
        aboInfoView = r.findViewById<TextView>(R.id.nutritionpaywall_abo_info)


        //set header
        val header = r.findViewById<TextView>(R.id.nutritionpaywall_header)

        val headerString = getString(R.string.nutritionpaywall_header)
        val headerPart = getString(R.string.nutritionpaywall_header_green)
        // The green part must appear inside the header string in every translation. If it does
        // not, indexOf gives -1 and setSpan throws. Only its first occurrence is colored.
        val headerText : Spannable = SpannableStringBuilder(headerString)

        // Set color for the green part
        headerText.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.nutritionPayWallGreen)),
            headerString.indexOf(headerPart),
            headerString.indexOf(headerPart) + headerPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set string
        header.text = headerText

        //load bullets 1 and 3
        val user = AppTaskHandler.getInstance().second as User
        // Recalculated before the forecast is read, so the bullets use current data.
        user.calculatedData.update(user)
        val weightForecast = user.miscData.goalWeightGain
        // Takes the last forecast entry, so the list must not be empty; an empty list makes
        // get(-1) throw.
        val weightForecastLast = weightForecast.get(weightForecast.size-1)
        val kgChange = weightForecastLast.weight
        // Changes within ±0.004 count as maintaining. For example, 0.003 gives 0 (maintain), 0.5
        // gives 1 (gain) and -0.5 gives -1 (lose).
        val weightGain = when{
            kgChange > 0.004f -> 1
            kgChange < -0.004f -> -1
            else -> 0
        }

        // Determine the bullet point text based on the weightGain value
        val bullet1Text = when {
            weightGain > 0 -> R.string.nutritionpaywall_bullet1_gain
            weightGain < 0 -> R.string.nutritionpaywall_bullet1_lose
            else -> R.string.nutritionpaywall_bullet1_maintain
        }

        // Set the bullet point text
        val bullet1 = r.findViewById<TextView>(R.id.nutritionpaywall_bullet1)
        bullet1.setText(bullet1Text)

        //third bullet
        val bullet3TextView = r.findViewById<TextView>(R.id.nutritionpaywall_bullet3)

        //bullet text
        val goalWeight = (AppTaskHandler.getInstance().second as User).getCurrentGoalDetail().getGoalWeight()

        // Create the shared weight formatter from the user's units on first use
        var unitFormatter = DelegatingWrapper.cachedInstance
        // The formatter is created once with the user's units, defaulting to kilograms and
        // centimeters, and stored in cachedInstance. A formatter that is already cached is reused
        // without rereading the units.
        if (unitFormatter == null) {
            val currentUser = AppTaskHandler.getInstance().second as User
            unitFormatter = DelegatingWrapper(
                4,
                UnitSettings(
                    currentUser.miscData.weightUnit ?: WeightUnit.KILO,
                    currentUser.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                )
            )
            DelegatingWrapper.cachedInstance = unitFormatter
        }
        // Throws if the current goal has no goal weight.
        val weightKG = unitFormatter.formatWeight(goalWeight!!, true)
        val partBold = getString(R.string.nutritionpaywall_bullet3_gainlosemaintain_bold)
        // Gain and lose share one string. The else arm matches no value weightGain can take.
        val bullet3Text = when (weightGain) {
            -1 -> getString(R.string.nutritionpaywall_bullet3_gainlose_weight, weightKG)
            0 -> getString(R.string.nutritionpaywall_bullet3_maintain_weight, weightKG)
            1 -> getString(R.string.nutritionpaywall_bullet3_gainlose_weight, weightKG)
            else -> getString(R.string.nutritionpaywall_bullet3_maintain_weight, weightKG)
        }
        val boldText = ComposeErrors.formatBold(partBold, bullet3Text)

        //bold text
        val bullet3: Spannable = SpannableStringBuilder(boldText)
        //make bold
        bullet3.setSpan(
            StyleSpan(Typeface.BOLD),
            boldText.indexOf(partBold),
            boldText.indexOf(partBold) + partBold.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Set color for the weight
        bullet3.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.nutritionPayWallGreen)),
            boldText.indexOf(weightKG),
            boldText.indexOf(weightKG) + weightKG.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A separate StyleSpan object is needed because setting the same span object again on a
        // Spannable only moves its range.
        bullet3.setSpan(
            StyleSpan(Typeface.BOLD),
            boldText.indexOf(weightKG),
            boldText.indexOf(weightKG) + weightKG.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SPANNABLE buffer type keeps the spans as set.
        bullet3TextView.setText(bullet3, TextView.BufferType.SPANNABLE)

        //get our button
        val b: Button = r.findViewById<Button>(R.id.nutritionpaywallbutton)
        b.setOnClickListener(ClickDispatcher(0, this))

        // Ids with no matching recipe are dropped by mapNotNull, and the rest keep the order of
        // ids. The language and the recipe list are looked up again for each id.
        fun loadRecipes(ids: List<Int>): List<SimpleRecipe> {
            return ids.mapNotNull { recipeId ->
                val language = Language.getByLanguageCodeOrDefault(Locale.getDefault().language) ?: Language.ENGLISH
                val recipes = DatenbankDummy.getSimpleRecipes(language)
                recipes.find { it.id.toInt() == recipeId }
            }
        }


        // Seven fixed ids yield at most seven recipes.
        var recipeItemList = loadRecipes(listOf(3,62,8,26,27,80,98))

        // The adapter receives its own ArrayList copy of the loaded recipes.
        val adapter = SimpleRecipeAdapter(context,  ArrayList(recipeItemList),MultiCallback(3,this))

        adapter.margin = resources.getDimensionPixelSize(R.dimen.nutrition_paywall_horizontal_padding)
        recipeList.adapter = adapter
        recipeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val snapHelper = PageSnapper(0)
        snapHelper.attach(recipeList)

        // Started last, after aboInfoView is bound. The handler gets the controller and
        // onReceiveOfferings.
        Purchases.sharedInstance.getOfferings(MixedHandler(17, aboLogic, this::onReceiveOfferings))

        return r
    }

}
