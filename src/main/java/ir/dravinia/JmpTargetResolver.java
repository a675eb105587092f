/*
 * Fills in the jump targets that IRStructBuilder left null, by visiting every component of a built
 * module. Only conditional jumps, loop breaks and if-else breaks are changed; every other visit
 * does nothing. Each target is the id of the component that follows some enclosing structure,
 * climbing outward while a component has no next sibling.
 */
package ir.dravinia;

import ir.components.IRComponent;
import ir.instructions.BinOpInstr;
import ir.instructions.CallInstr;
import ir.instructions.CondJmpInstr;
import ir.instructions.ExitInstr;
import ir.instructions.IfElseBreakInstr;
import ir.instructions.LoadInstr;
import ir.instructions.LoopBreakInstr;
import ir.instructions.MakeFunInstr;
import ir.instructions.RetInstr;
import ir.instructions.StoreInstr;
import ir.instructions.UnOpInstr;
import ir.instructions.UncondJmpInstr;
import ir.structures.IIRStructVisitor;
import ir.structures.IRModule;
import ir.structures.IRStruct;
import ir.structures.IRStructType;

public class JmpTargetResolver implements IIRStructVisitor {
    public JmpTargetResolver() {
        super();
    }

    public void runPass(IRModule module) {
        module.accept(this);
    }

    @Override
    public void visitUnOpInstr(UnOpInstr unOpInstr) {

    }

    @Override
    public void visitBinOpInstr(BinOpInstr binOpInstr) {

    }

    @Override
    public void visitCallInstr(CallInstr callInstr) {

    }

    @Override
    public void visitMakeFunInstr(MakeFunInstr makeFunInstr) {

    }

    @Override
    public void visitCondJmpInstr(CondJmpInstr condJmpInstr) {
        // Starts from the structure holding the jump, so a false condition skips that whole
        // structure; if it is last in its parent, the search climbs until some ancestor has a next
        // component.
        IRComponent tmpComp = condJmpInstr.getParent();
        while (tmpComp.getNext() == null) tmpComp = tmpComp.getParent();
        condJmpInstr.setTargetId(tmpComp.getNext().getId());
    }

    @Override
    public void visitUncondJmpInstr(UncondJmpInstr uncondJmpInstr) {
        // unconditional jumps already get their target when they are built
    }

    @Override
    public void visitLoopBreakInstr(LoopBreakInstr loopBreakInstr) {
        // First climbs to the innermost loop, then outward to the first ancestor that has a next
        // component, so break leaves the loop entirely.
        IRStruct tmpStruct = (IRStruct) loopBreakInstr.getParent();
        while (tmpStruct.getStructType() != IRStructType.LOOP) tmpStruct = (IRStruct) tmpStruct.getParent();
        while (tmpStruct.getNext() == null) tmpStruct = (IRStruct) tmpStruct.getParent();
        loopBreakInstr.setTargetId(tmpStruct.getNext().getId());
    }

    @Override
    public void visitIfElseBreakInstr(IfElseBreakInstr ifElseBreakInstr) {
        // Same climb but to the nearest if-else, so finishing a taken branch skips past every
        // remaining branch of that if-else.
        IRStruct tmpStruct = (IRStruct) ifElseBreakInstr.getParent();
        while (tmpStruct.getStructType() != IRStructType.IF_ELSE) tmpStruct = (IRStruct) tmpStruct.getParent();
        while (tmpStruct.getNext() == null) tmpStruct = (IRStruct) tmpStruct.getParent();
        ifElseBreakInstr.setTargetId(tmpStruct.getNext().getId());
    }

    @Override
    public void visitLoadInstr(LoadInstr loadInstr) {

    }

    @Override
    public void visitStoreInstr(StoreInstr storeInstr) {

    }

    @Override
    public void visitRetInstr(RetInstr retInstr) {

    }

    @Override
    public void visitExitInstr(ExitInstr exitInstr) {

    }
}
