/*
 * Hosts one physician order screen. The launch extras go to the presenter, which picks a first
 * fragment by order type and calls back into one of the navigate methods here. Those methods swap
 * fragments in a single container. List screens are added with no back stack entry. Add, edit,
 * refill, restart and detail screens replace the current fragment and go on the back stack, so
 * Back returns to the list. Plan of care forms open in a separate activity instead.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityPhysicianOrderBinding
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.physicianorder.activity.ActivityFragment
import com.dalmefen.hospice.screen.physicianorder.diagnoses.AddDiagnosesFragment
import com.dalmefen.hospice.screen.physicianorder.diagnoses.DiagnosesFragment
import com.dalmefen.hospice.screen.physicianorder.diet.DietFragment
import com.dalmefen.hospice.screen.physicianorder.dme.DmeFragment
import com.dalmefen.hospice.screen.physicianorder.frequency.FrequenciesFragment
import com.dalmefen.hospice.screen.physicianorder.levelofcare.LevelOfCareFragment
import com.dalmefen.hospice.screen.physicianorder.medication.AddMedicationFragment
import com.dalmefen.hospice.screen.physicianorder.medication.AddOrderSetFragment
import com.dalmefen.hospice.screen.physicianorder.medication.MedicationFragment
import com.dalmefen.hospice.screen.physicianorder.medication.RefillMedicationFragment
import com.dalmefen.hospice.screen.physicianorder.other.OtherOrderFragment
import com.dalmefen.hospice.screen.physicianorder.planofcare.AddProblemStatementFragment
import com.dalmefen.hospice.screen.physicianorder.planofcare.GoalsAndInterventionsFragment
import com.dalmefen.hospice.screen.physicianorder.planofcare.ProblemStatementsFragment
import com.dalmefen.hospice.screen.physicianorder.planofcare.UpdateGoalsAndInterventionsFragment
import com.dalmefen.hospice.screen.physicianorder.supplies.AddSupplyFragment
import com.dalmefen.hospice.screen.physicianorder.supplies.SuppliesFragment

class PhysicianOrderActivity : BaseActivity(), PhysicianOrderView {

    private lateinit var binding: ActivityPhysicianOrderBinding
    /**
     * Assigned only in initPresenter, so that hook must have run before onCreate calls setBundle,
     * or reading this lateinit field throws.
     */
    private lateinit var presenter: PhysicianOrderPresenter

    override fun initPresenter(): Presenter {
        presenter = PhysicianOrderPresenter(this, PhysicianOrderModel())
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding's root becomes the content view, so R.id.fragmentContainer, used by every
        // navigate method, has to exist in this layout.
        binding = ActivityPhysicianOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableUpNavigation()

        // setBundle must run before navigateToOrderType, because routing reads the order type that
        // setBundle stores from these same extras.
        presenter.setBundle(intent.extras)
        presenter.onCreated()

        val bundle = intent.extras
        // Routes only on a fresh start. After recreation the fragment manager restores the
        // existing fragments, and routing again would add a second root fragment on top of them.
        // With no extras, nothing is shown.
        if (savedInstanceState == null) bundle?.let {
            presenter.navigateToOrderType(it)
        }
    }

    override fun navigateToMedication(bundle: Bundle) {
        val fragment = MedicationFragment.getNewInstance(bundle, true)
        // Root screen: it is added with no back stack entry, so Back from here leaves the
        // activity. The other list screens below follow the same pattern.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToAddMedication(bundle: Bundle) {
        val fragment = AddMedicationFragment.getNewInstance(bundle)
        // Replaced and put on the back stack, so Back pops this screen and restores the list
        // fragment beneath it.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToEditMedication(bundle: Bundle) {
        // Uses the same fragment as the add screen, differing only in passing true as the second
        // argument.
        val fragment = AddMedicationFragment.getNewInstance(bundle, true)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }


    override fun navigateToRefillMedication(bundle: Bundle) {
        val fragment = RefillMedicationFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToRestartMedication(bundle: Bundle) {
        // Copies taskId from the activity's launch extras into the given bundle, overwriting any
        // taskId it already holds. If the extras lack it, null is stored. The bundle is changed in
        // place, so the caller sees the new value too.
        val extras = intent.extras
        val taskId = extras?.getString("taskId")
        bundle.putString("taskId", taskId)

        // isForRestart is passed by name here; the add and edit paths do not pass it.
        val fragment = AddMedicationFragment.getNewInstance(
            bundle,
            isForRestart = true
        )
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToFrequencies(bundle: Bundle) {
        val fragment = FrequenciesFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToLevelOfCare(bundle: Bundle) {
        val fragment = LevelOfCareFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToAddOrderSet(bundle: Bundle) {
        val fragment = AddOrderSetFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToProblemStatements(bundle: Bundle) {
        // Sets the flag on the caller's bundle before the fragment reads it, so the problem
        // statement list reached through routing always gets canAddProblemStatement set to true.
        bundle.putBoolean("canAddProblemStatement", true)
        val fragment = ProblemStatementsFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToGoalsAndInterventions(bundle: Bundle) {
        // Goals and interventions open over the problem statement list and return to it on Back.
        val fragment = GoalsAndInterventionsFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun viewPlanOfCare() {
        // Opens a separate activity rather than a fragment. getOrder throws if the launch extras
        // carried no "Visit" parcelable.
        startActivity(NotesV3FormBuilderActivity.planOfCareIntent(this, presenter.getOrder()))
    }

    override fun navigateToUpdateGoalsAndInterventions(bundle: Bundle) {
        val fragment = UpdateGoalsAndInterventionsFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToActivity(bundle: Bundle) {
        val fragment = ActivityFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToDiet(bundle: Bundle) {
        val fragment = DietFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToOtherOrder(bundle: Bundle) {
        val fragment = OtherOrderFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToAddProblemStatement(bundle: Bundle) {
        val fragment = AddProblemStatementFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun loadProblemAreasForm(areaId: String) {
        // areaId is passed through unchanged alongside the order. Like viewPlanOfCare, this needs
        // the Visit from the launch extras.
        startActivity(NotesV3FormBuilderActivity.problemAreasIntent(this, presenter.getOrder(), areaId))
    }

    override fun navigateToDiagnoses(bundle: Bundle) {
        val fragment = DiagnosesFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToAddDiagnoses(bundle: Bundle) {
        val fragment = AddDiagnosesFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToSupplies(bundle: Bundle) {
        val fragment = SuppliesFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun navigateToAddSupplies(bundle: Bundle) {
        val fragment = AddSupplyFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToDME(bundle: Bundle) {
        val fragment = DmeFragment.getNewInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    companion object {
        /**
         * Every entry in bundle becomes an intent extra. onCreate hands those extras to the
         * presenter and to the first fragment, so keys such as "Order type" and "Visit" must be
         * set here.
         */
        fun newIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, PhysicianOrderActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }
}
